/*
 * Converts a stored DatabaseUserNotification into a domain Notification, copying fields
 * one-for-one except the type.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.enums.NotificationType

internal class NotificationDataMapper : (DatabaseUserNotification) -> Notification {

	override fun invoke(notification: DatabaseUserNotification): Notification = with(notification) {
		// The raw notificationType value becomes the NotificationType enum through fromValue, and
		// the row's username is not carried into Notification.
		Notification(
			notificationId = notificationId,
			title = title,
			body = body,
			notificationType = NotificationType.fromValue(notificationType),
			notificationDestinationType = notificationDestinationType,
			addTime = addTime,
			notificationData = notificationData,
		)
	}
}
