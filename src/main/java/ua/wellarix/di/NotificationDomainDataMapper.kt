package ua.wellarix.di

import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.util.EMPTY

internal class NotificationDomainDataMapper : (Notification) -> DatabaseUserNotification {

	/**
	 * Mirrors NotificationDataMapper, but username is always String.EMPTY: the repository sets
	 * the signed-in user's name when it stores the row.
	 */
	override fun invoke(notification: Notification): DatabaseUserNotification = with(notification) {
		DatabaseUserNotification(
			notificationId = notificationId,
			username = String.EMPTY,
			title = title,
			body = body,
			notificationType = notificationType.type,
			notificationDestinationType = notificationDestinationType,
			addTime = addTime,
			notificationData = notificationData,
		)
	}
}
