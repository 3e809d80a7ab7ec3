package ua.wellarix.mobile.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfo
import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrariesConverter
import ua.wellarix.mobile.data.entity.book.DatabaseBookProgressAnalytics
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.data.entity.user.DatabaseNotificationDataConverter
import ua.wellarix.mobile.data.entity.user.DatabaseUser
import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.data.entity.user.DatabaseUserSync

/**
 * Changing any entity's schema requires raising this version and supplying a migration. Otherwise
 * Room fails when it opens an existing database.
 */
@Database(
    entities = [
        DatabaseUser::class,
        DatabaseUserSubscription::class,
        DatabaseUserNotification::class,
        DatabaseUserSync::class,
        DatabaseBook::class,
        DatabaseBookmark::class,
        DatabaseBookInfo::class,
        DatabaseBookProgressAnalytics::class,
        DatabaseNote::class
    ],
    version = 15
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(DatabaseBookLibrariesConverter::class, DatabaseNotificationDataConverter::class)
abstract class WellarixDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun bookDao(): BookDao
}
