package ua.wellarix.mobile.domain.repository.local

import androidx.paging.PagingSource
import ua.wellarix.mobile.domain.entity.response.Notification

interface NotificationLocalRepository {
    fun loadUserNotificationsPagingSource(username: String): PagingSource<Int, Notification>

    /**
     * Returns Unit, so callers see no Failure value.
     */
    suspend fun saveUserNotification(username: String, notification: Notification)
}
