package ua.wellarix.mobile.notification.adapter

import androidx.recyclerview.widget.DiffUtil
import ua.wellarix.mobile.notification.entity.NotificationEntity

/**
 * Notifications are the same row when their ids match; any other change is a change of contents.
 */
object NotificationItemComparator : DiffUtil.ItemCallback<NotificationEntity>() {
    override fun areItemsTheSame(oldItem: NotificationEntity, newItem: NotificationEntity): Boolean =
        oldItem.notificationId == newItem.notificationId

    override fun areContentsTheSame(oldItem: NotificationEntity, newItem: NotificationEntity): Boolean =
        oldItem == newItem
}
