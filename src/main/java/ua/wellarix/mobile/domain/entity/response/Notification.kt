/*
 * Holds one notification's text, type, destination string, add time and optional key-value data,
 * which may be null.
 */
package ua.wellarix.mobile.domain.entity.response

import ua.wellarix.mobile.domain.enums.NotificationType

data class Notification(
    val notificationId: String,
    val title: String,
    val body: String,
    val notificationType: NotificationType,
    val notificationDestinationType: String,
    val addTime: Long,
    val notificationData: Map<String, String>?
)
