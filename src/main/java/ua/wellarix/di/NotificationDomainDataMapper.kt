package ua.wellarix.di

import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.util.EMPTY

internal object NotificationDomainDataMapper : (Notification) -> DatabaseUserNotification {

	/**
	 * Mirrors NotificationDataMapper, but notificationIdExternal is always String.EMPTY, so a
	 * round trip drops the stored external id.
	 */
	override fun invoke(notification: Notification): DatabaseUserNotification = with(notification) {
		DatabaseUserNotification(
			notificationId = notificationId,
			notificationIdExternal = String.EMPTY,
			title = title,
			body = body,
			notificationType = notificationType.type,
			notificationDestinationType = notificationDestinationType,
			addTime = addTime,
			notificationData = notificationData,
		)
	}
}
