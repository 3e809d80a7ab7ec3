/*
 * Builds the notification pieces the app posts: five notification channels, a time-based
 * notification id, a tap intent that opens a screen in the home navigation graph, and the finished
 * notification. On API 26 and above, the channel id given to formNotification should be one that
 * createNotificationChannels has registered, so channel creation needs to run first. A caller
 * usually passes the PendingIntent from formNavigationPendingIntent as contentIntent, then posts
 * the result under an id from createNotificationId.
 */
package ua.wellarix.mobile.notification.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle

import androidx.annotation.IdRes
import androidx.core.app.NotificationCompat
import androidx.navigation.NavDeepLinkBuilder

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.notification.R

/**
 * Names and descriptions come from two string arrays by position: index 0 is OTHER, 1 PLAYER, 2
 * DOWNLOAD, 3 SYNCHRONIZATION and 4 REVIEW. Each array needs at least five entries, or indexing
 * throws ArrayIndexOutOfBoundsException. Calling this again only updates names and descriptions,
 * because the system keeps any importance the user has already changed.
 */
fun Context.createNotificationChannels() {
    // Notification channels exist only from API 26, so on older devices this function does
    // nothing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Get all notification channel names
        val channelIds = resources.getStringArray(R.array.notifications_array)
        // Get all notification channel description
        val channelNotice = resources.getStringArray(R.array.notifications_notice)
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // OTHER is the only high-importance channel, so only it may make sound and appear as a
        // heads-up notification. The four low-importance channels show silently.
        val channelOthers =
            NotificationChannel(
                NotificationType.OTHER.channelId,
                channelIds[0],
                NotificationManager.IMPORTANCE_HIGH
            )
        channelOthers.description = channelNotice[0]

        val channelPlayer = NotificationChannel(
            NotificationType.PLAYER.channelId,
            channelIds[1],
            NotificationManager.IMPORTANCE_LOW
        )
        channelPlayer.description = channelNotice[1]
        val channelDownload = NotificationChannel(
            NotificationType.DOWNLOAD.channelId,
            channelIds[2],
            NotificationManager.IMPORTANCE_LOW
        )
        channelDownload.description = channelNotice[2]

        val channelSynchronization = NotificationChannel(
            NotificationType.SYNCHRONIZATION.channelId,
            channelIds[3],
            NotificationManager.IMPORTANCE_LOW
        )
        channelSynchronization.description = channelNotice[3]

        val channelReview = NotificationChannel(
            NotificationType.REVIEW.channelId,
            channelIds[4],
            NotificationManager.IMPORTANCE_LOW
        )
        channelReview.description = channelNotice[4]

        // Register the channels with the system
        notificationManager.createNotificationChannels(
            listOf(
                channelOthers,
                channelPlayer,
                channelDownload,
                channelSynchronization,
                channelReview,
            )
        )
    }
}

/**
 * The id is day of month, hour, minute and second taken as one number. For example, the 5th at
 * 14:03:09 gives "05140309", which parses to 5140309. The largest value, 31235959, fits in an Int.
 * Two calls within the same second return the same id, so the later notification replaces the
 * earlier one, and ids repeat from month to month. Locale.US keeps the digits ASCII so parseInt
 * cannot fail.
 */
fun createNotificationId(): Int {
    val currentTimestamp = SimpleDateFormat("ddHHmmss", Locale.US)
    val calendar = Calendar.getInstance()
    val timeStamp = currentTimestamp.format(calendar.time)
    return Integer.parseInt(timeStamp)
}

/**
 * The PendingIntent opens destinationId inside R.navigation.home_navigation. Every map entry is
 * passed as a String argument, so the destination must read its arguments as strings.
 */
fun formNavigationPendingIntent(
    context: Context,
    @IdRes destinationId: Int,
    destinationData: Map<String, String>? = null,
): PendingIntent {
    val navigationDeepLinkBuilder = NavDeepLinkBuilder(context)
        .setGraph(R.navigation.home_navigation)
        .setDestination(destinationId)

    val bundle = Bundle()
    // A null or empty map leaves the bundle empty, so the destination receives no arguments.
    destinationData?.forEach {
        bundle.putString(it.key, it.value)
    }
    navigationDeepLinkBuilder.setArguments(bundle)

    return navigationDeepLinkBuilder.createPendingIntent()
}

/**
 * The body is set both as the collapsed text and as BigTextStyle text, so long bodies can be read
 * in full when expanded. Sound and vibration set here apply only below API 26, because channel
 * settings control them from then on. The vibration pattern means 50 ms of delay, then 50 ms of
 * vibration.
 */
fun formNotification(
    context: Context,
    title: String,
    body: String,
    contentIntent: PendingIntent,
    notificationChannelId: String,
): Notification {
    // Using the application context keeps the builder from holding on to an Activity.
    val notificationBuilder = NotificationCompat.Builder(
        context.applicationContext,
        notificationChannelId
    )
    val icon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_large_notification_icon)
    return notificationBuilder
        .setContentTitle(title)
        .setSmallIcon(R.drawable.ic_small_notification_icon)
        .setLargeIcon(icon)
        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
        .setVibrate(longArrayOf(50, 50))
        .setStyle(NotificationCompat.BigTextStyle().bigText(body))
        .setContentText(body)
        .setOngoing(false)
        .setAutoCancel(true)
        .setContentIntent(contentIntent)
        .build()
}
