/*
 * Builds the app's Room database once and hands out its DAOs through Hilt. The database provider
 * is scoped to the singleton component, so every DAO comes from the same WellarixDatabase instance
 * and shares its connections and migration state, even though the DAO bindings are unscoped.
 */
package ua.wellarix.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import ua.wellarix.mobile.data.persistence.BookDao
import ua.wellarix.mobile.data.persistence.UserDao
import ua.wellarix.mobile.data.persistence.WellarixDatabase
import ua.wellarix.mobile.data.persistence.MIGRATION_1_1
import ua.wellarix.mobile.data.persistence.MIGRATION_1_2
import ua.wellarix.mobile.data.persistence.MIGRATION_1_3
import ua.wellarix.mobile.data.persistence.MIGRATION_1_4
import ua.wellarix.mobile.data.persistence.MIGRATION_1_5
import ua.wellarix.mobile.data.persistence.MIGRATION_1_6
import ua.wellarix.mobile.data.persistence.MIGRATION_1_7
import ua.wellarix.mobile.data.persistence.MIGRATION_1_8
import ua.wellarix.mobile.data.persistence.MIGRATION_1_9
import ua.wellarix.mobile.data.persistence.MIGRATION_1_10
import ua.wellarix.mobile.data.persistence.MIGRATION_1_11
import ua.wellarix.mobile.data.persistence.MIGRATION_1_12
import ua.wellarix.mobile.data.persistence.MIGRATION_1_13
import ua.wellarix.mobile.data.persistence.MIGRATION_1_14

@Module
@InstallIn(SingletonComponent::class)
class PersistenceModule {

    @Provides
    fun providesBookDao(wellarixDatabase: WellarixDatabase): BookDao = wellarixDatabase.bookDao()

    @Provides
    fun providesUserDao(wellarixDatabase: WellarixDatabase): UserDao = wellarixDatabase.userDao()

    /**
     * The file name is the fully qualified class name, so moving or renaming WellarixDatabase
     * opens a different, empty database file. When the stored schema version is older than the
     * current one, Room looks for a chain among the registered migrations by their start and end
     * versions; with no chain and no destructive fallback, opening the database throws.
     */
    @Provides
    @Singleton
    fun providesDatabase(@ApplicationContext context: Context): WellarixDatabase =
        Room.databaseBuilder(
            context,
            WellarixDatabase::class.java,
            WellarixDatabase::class.java.name
        )
            .allowMainThreadQueries()
            .addMigrations(
                MIGRATION_1_1,
                MIGRATION_1_2,
                MIGRATION_1_3,
                MIGRATION_1_4,
                MIGRATION_1_5,
                MIGRATION_1_6,
                MIGRATION_1_7,
                MIGRATION_1_8,
                MIGRATION_1_9,
                MIGRATION_1_10,
                MIGRATION_1_11,
                MIGRATION_1_12,
                MIGRATION_1_13,
                MIGRATION_1_14
            )
            .build()

}
