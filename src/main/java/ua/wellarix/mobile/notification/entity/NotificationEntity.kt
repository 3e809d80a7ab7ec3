/*
 * Holds one notification as shown in the list, and turns it into navigation directions by handing
 * its optional data map to the destination it carries.
 */
package ua.wellarix.mobile.notification.entity

import android.content.res.Resources
import androidx.navigation.NavDirections
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.notification.service.WellarixFirebaseMessagingService.Companion.NotificationDestination

data class NotificationEntity(
    val notificationId: String,
    val title: String,
    val body: String,
    val notificationType: NotificationType,
    val notificationDestination: NotificationDestination,
    val addTime: Long,
    val notificationData: Map<String, String>?
) {
    /**
     * notificationData may be null, and handling that case is left to the destination.
     */
    fun formDestinationDirection(resources: Resources): NavDirections =
        notificationDestination.formDestinationDirection(notificationData, resources)
}
