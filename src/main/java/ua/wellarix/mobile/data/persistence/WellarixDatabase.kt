/*
 * Declares the Room database with nine entity tables, two DAOs and two type converters, at schema
 * version 15. Each Migration object below moves the schema exactly one version forward, from 1 to
 * 2 through 14 to 15. This lets Room chain them to upgrade an older on-device database without
 * losing data. Every step only adds columns or creates tables; none drops or rewrites existing
 * rows.
 */
package ua.wellarix.mobile.data.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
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
 * Raising this version needs a Migration from the previous version. The migrated tables must also
 * match the entity definitions, since Room checks them after migrating.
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
 * Lets Room store the values these converters handle, such as those in the TEXT libraries and
 * notificationData columns added below.
 */
@TypeConverters(DatabaseBookLibrariesConverter::class, DatabaseNotificationDataConverter::class)
abstract class WellarixDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun bookDao(): BookDao
}

/**
 * Moves version 1 to 2 by adding two book columns; existing rows get audioProgress 0 and a NULL
 * bookType.
 */
val MIGRATION_1_1: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE book ADD COLUMN audioProgress INTEGER DEFAULT 0")
            execSQL("ALTER TABLE book ADD COLUMN bookType TEXT")
        }
    }
}

val MIGRATION_1_2: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Existing books start with bookProgress 0.
            execSQL("ALTER TABLE book ADD COLUMN bookProgress INTEGER DEFAULT 0")
        }
    }
}

val MIGRATION_1_3: Migration = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // IF NOT EXISTS lets this step run even when the table is already present. Only bookId
            // forms the primary key, so the table holds one row per book.
            execSQL("CREATE TABLE IF NOT EXISTS `bookInfo` (`bookId` TEXT NOT NULL, `username` TEXT NOT NULL, `image` TEXT, `author` TEXT, `title` TEXT, `bookType` TEXT, `page` INTEGER NOT NULL, PRIMARY KEY(`bookId`))")
        }
    }
}

val MIGRATION_1_4: Migration = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Creates the subscriptions table before adding libraries to bookInfo; the two
            // statements touch different tables, so their order does not matter.
            execSQL("CREATE TABLE IF NOT EXISTS `userSubscription` (`subscriptionId` TEXT NOT NULL, `username` TEXT NOT NULL, `libraryId` TEXT NOT NULL, `name` TEXT, `description` TEXT, `finishDate` INTEGER NOT NULL, `startDate` INTEGER, PRIMARY KEY(`subscriptionId`))")
            execSQL("ALTER TABLE bookInfo ADD COLUMN libraries TEXT")
        }
    }
}

val MIGRATION_1_5: Migration = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            execSQL("ALTER TABLE bookmark ADD COLUMN title TEXT")
        }
    }
}

val MIGRATION_1_6: Migration = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Both store columns are nullable, so existing subscriptions get NULL.
            execSQL("ALTER TABLE userSubscription ADD COLUMN storeSubscriptionId TEXT")
            execSQL("ALTER TABLE userSubscription ADD COLUMN storeSubscriptionToken TEXT")
        }
    }
}

val MIGRATION_1_7: Migration = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // characters and audio are nullable REAL columns, so either can be left empty.
            execSQL("CREATE TABLE IF NOT EXISTS `bookProgressAnalytics` (`progressId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `libraryId` TEXT NOT NULL, `username` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `characters` REAL, `audio` REAL, PRIMARY KEY(`progressId`))")
        }
    }
}

val MIGRATION_1_8: Migration = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Existing book info rows get purchased 0.
            execSQL("ALTER TABLE bookInfo ADD COLUMN purchased INTEGER DEFAULT 0")
        }
    }
}

val MIGRATION_1_9: Migration = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // All position columns and text are nullable; only the ids, username and addTime are
            // required.
            execSQL("CREATE TABLE IF NOT EXISTS `note` (`noteId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `username` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `startParagraph` INTEGER, `startElement` INTEGER, `startCharacter` INTEGER, `endParagraph` INTEGER, `endElement` INTEGER, `endCharacter` INTEGER, `text` TEXT, PRIMARY KEY(`noteId`))")
        }
    }
}

val MIGRATION_1_10: Migration = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Added as nullable, so older analytics rows have no overallLength.
            execSQL("ALTER TABLE bookProgressAnalytics ADD COLUMN overallLength REAL")
        }
    }
}

val MIGRATION_1_11: Migration = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Three separate ALTER statements are needed because SQLite adds one column per ALTER
            // TABLE; old rows get NULL in each.
            execSQL("ALTER TABLE bookInfo ADD COLUMN currentUserRating REAL")
            execSQL("ALTER TABLE bookInfo ADD COLUMN rating REAL")
            execSQL("ALTER TABLE bookInfo ADD COLUMN ratingsCount INTEGER")
        }
    }
}

val MIGRATION_1_12: Migration = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // notificationData is the only nullable column.
            execSQL("CREATE TABLE IF NOT EXISTS `userNotification` (`notificationId` TEXT NOT NULL, `username` TEXT NOT NULL, `title` TEXT NOT NULL, `body` TEXT NOT NULL, `notificationType` TEXT NOT NULL, `notificationDestinationType` TEXT NOT NULL, `addTime` INTEGER NOT NULL, `notificationData` TEXT, PRIMARY KEY(`notificationId`))")
        }
    }
}

val MIGRATION_1_13: Migration = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Rows here are keyed by syncId, not username, so one user can have several sync rows.
            execSQL("CREATE TABLE IF NOT EXISTS `userSync` (`syncId` TEXT NOT NULL, `username` TEXT NOT NULL, `syncDate` INTEGER NOT NULL, PRIMARY KEY(`syncId`))")
        }
    }
}

val MIGRATION_1_14: Migration = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.run {
            // Existing book info rows get a NULL addTime, since no default is given.
            execSQL("ALTER TABLE bookInfo ADD COLUMN addTime INTEGER")
        }
    }
}
