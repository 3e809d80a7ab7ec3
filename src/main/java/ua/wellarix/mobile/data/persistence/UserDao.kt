/*
 * Provides Room data access for a user row and for the subscriptions, notifications and sync
 * records tied to it by username. Each save method inserts the user first and then its related
 * row, inside one transaction. Each of the four migrate queries renames a guest username to a
 * signed-in one in a single table. They run as separate statements, so a caller must call all four
 * to move every table.
 */
package ua.wellarix.mobile.data.persistence

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlin.jvm.JvmSuppressWildcards
import ua.wellarix.mobile.data.entity.user.DatabaseUser
import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.data.entity.user.DatabaseUserSync

@Dao
interface UserDao {

    /**
     * REPLACE deletes any row with the same primary key and inserts the new one, so saving a user
     * again overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: DatabaseUser)

    @Transaction
    suspend fun saveUserWithSubscriptions(
        user: DatabaseUser,
        subscriptions: List<DatabaseUserSubscription>
    ) {
        insert(user)
        insertUserSubscriptions(subscriptions)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @JvmSuppressWildcards
    suspend fun insertUserSubscriptions(subscriptions: List<DatabaseUserSubscription>)

    @Transaction
    suspend fun saveUserWithNotification(
        user: DatabaseUser,
        notification: DatabaseUserNotification
    ) {
        insert(user)
        insertUserNotification(notification)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserNotification(notification: DatabaseUserNotification)

    /**
     * Newest notifications come first, and the paging source re-queries when the table changes.
     */
    @Transaction
    @Query("SELECT * FROM userNotification WHERE username = :username ORDER BY addTime DESC")
    fun loadUserNotificationsPagingSource(username: String): PagingSource<Int, DatabaseUserNotification>

    /**
     * Only rows whose username equals the guest name change; if none match, nothing is updated.
     */
    @Query("UPDATE user SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserInfo(guestUsername: String, signedInUsername: String)

    @Query("UPDATE userSubscription SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserSubscriptionsInfo(guestUsername: String, signedInUsername: String)

    @Query("UPDATE userNotification SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserNotificationsInfo(guestUsername: String, signedInUsername: String)

    @Query("UPDATE userSync SET username = :signedInUsername WHERE username = :guestUsername")
    suspend fun migrateGuestUserSyncInfo(guestUsername: String, signedInUsername: String)

    @Query("DELETE FROM userSubscription WHERE username = :username")
    suspend fun deleteUserSubscriptions(username: String)

    @Query("SELECT * FROM userSubscription WHERE username = :username")
    suspend fun loadUserActiveSubscriptions(username: String): List<DatabaseUserSubscription>

    @Transaction
    suspend fun saveUserWithSync(
        user: DatabaseUser,
        sync: DatabaseUserSync
    ) {
        insert(user)
        insertUserSync(sync)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserSync(sync: DatabaseUserSync)

    /**
     * Returns null when the user has no sync row.
     */
    @Query("SELECT syncDate FROM userSync WHERE username = :username")
    suspend fun loadUserLatestSyncDate(username: String): Long?

    @Query("DELETE FROM userSync WHERE username = :username")
    suspend fun deleteUserSyncs(username: String)
}
