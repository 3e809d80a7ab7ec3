/*
 * Chains two single-step mappers, so a stored DatabaseUserNotification becomes a
 * NotificationEntity in one call.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.notification.entity.NotificationEntity

internal class NotificationPresentationMapper(
	private val toEntity: (Notification) -> NotificationEntity,
	private val toNotification: (DatabaseUserNotification) -> Notification,
) : (DatabaseUserNotification) -> NotificationEntity {

	/**
	 * The order is fixed: toNotification must run first, because toEntity only accepts the domain
	 * Notification it produces.
	 */
	override fun invoke(notification: DatabaseUserNotification): NotificationEntity =
		notification.let(toNotification::invoke).let(toEntity::invoke)
}
