/*
 * Converts a domain Notification into the NotificationEntity used by the notification package,
 * copying most fields directly.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.notification.entity.NotificationEntity
import ua.wellarix.mobile.notification.service.WellarixFirebaseMessagingService.Companion.NotificationDestination

internal class NotificationDomainMapper : (Notification) -> NotificationEntity {

	override fun invoke(notification: Notification): NotificationEntity = with(notification) {
		// Only the destination is derived: the raw notificationDestinationType is resolved through
		// NotificationDestination.fromDestinationTypeValue, while notificationType passes through
		// as the already-parsed enum.
		NotificationEntity(
			notificationId = notificationId,
			title = title,
			body = body,
			notificationType = notificationType,
			notificationDestination = NotificationDestination.fromDestinationTypeValue(notificationDestinationType),
			addTime = addTime,
			notificationData = notificationData,
		)
	}
}
