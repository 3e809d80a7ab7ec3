package ua.wellarix.mobile.domain.repository.local

import androidx.paging.PagingSource
import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.domain.entity.response.Notification

/**
 * Declares local user notifications: a PagingSource of database rows per username for display, and
 * a suspend save of one domain Notification.
 */
interface NotificationLocalRepository {
    fun loadUserNotificationsPagingSource(username: String): PagingSource<Int, DatabaseUserNotification>

    suspend fun saveUserNotification(username: String, notification: Notification)
}
