/*
 * Stores and reads per-user notifications through the user DAO. The paging source comes straight
 * from the DAO for a username. Saving maps a domain Notification with the injected mapper, stamps
 * it with the username, and writes it together with a DatabaseUser on the IO dispatcher. Every
 * Throwable raised while saving is logged and swallowed, so callers get no failure signal.
 */
package ua.wellarix.mobile.data.repository.local

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import ua.wellarix.mobile.data.entity.user.DatabaseUser
import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.data.persistence.UserDao
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.repository.local.NotificationLocalRepository

class NotificationLocalRepositoryImpl(
    private val userDao: UserDao,
    private val notificationDto: (Notification) -> DatabaseUserNotification,
) : NotificationLocalRepository {

    override fun loadUserNotificationsPagingSource(username: String) =
        userDao.loadUserNotificationsPagingSource(username)

    override suspend fun saveUserNotification(username: String, notification: Notification) {
        withContext(Dispatchers.IO) {
            try {
                userDao.saveUserWithNotification(
                    user = DatabaseUser(username),
                    notification = notificationDto(notification).apply {
                        // This overwrites any username the mapper produced, so the notification
                        // row matches the DatabaseUser saved in the same call.
                        this.username = username
                    }
                )
            } catch (error: Throwable) {
                error.printStackTrace()
                Timber.e(error, "saveUserNotification: $error")
            }
        }
    }
}
