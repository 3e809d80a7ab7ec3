/*
 * Turns each incoming push message into a stored notification record and a posted system
 * notification. The payload's data map is read first, with the message's notification block as a
 * fallback for title and body. The record is saved asynchronously on a main-thread scope that is
 * cancelled in onDestroy, while the system notification is built and posted at once.
 * NotificationDestination maps a destination string to a navigation id and its arguments, and
 * formDestinationDirection reads those same arguments back by the same resource keys, so the two
 * must change together.
 */
package ua.wellarix.mobile.notification.service

import android.content.res.Resources
import androidx.annotation.IdRes
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavDirections
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.notification.R
import ua.wellarix.mobile.notification.lister.NotificationListerFragmentDirections
import ua.wellarix.mobile.notification.util.createNotificationChannels
import ua.wellarix.mobile.notification.util.createNotificationId
import ua.wellarix.mobile.notification.util.formNavigationPendingIntent
import ua.wellarix.mobile.notification.util.formNotification

@AndroidEntryPoint
class WellarixFirebaseMessagingService : Hilt_WellarixFirebaseMessagingService(), CoroutineScope {
    /**
     * A standalone scope on the main dispatcher, so saved-notification work runs on the main
     * thread and lives only as long as this service.
     */
    override val coroutineContext: CoroutineContext =
        CoroutineScope(Dispatchers.Main).coroutineContext

    override fun onDestroy() {
        // Cancels any save still in flight. After cancel(), nothing launched from this scope will
        // run.
        coroutineContext.cancelChildren()
        coroutineContext.cancel()
        super.onDestroy()
    }

    @Inject
    lateinit var userInteractor: UserInteractor

    override fun onMessageReceived(message: RemoteMessage) {
        // Channels are created on every message, before posting, so the channel id used by notify
        // already exists.
        createNotificationChannels()
        checkNotificationType(message)
    }

    private fun checkNotificationType(message: RemoteMessage) {
        val type = NotificationType.fromValue(message.data[NOTIFICATION_TYPE])
        // A data-payload value wins over the notification block. If both are missing, the result
        // is an empty string rather than null.
        val title = message.data[NOTIFICATION_TITLE] ?: message.notification?.title ?: String.EMPTY
        val body = message.data[NOTIFICATION_BODY] ?: message.notification?.body ?: String.EMPTY
        // A missing or unrecognised destination resolves to POPULAR, so a pending intent is always
        // formed.
        val destination = NotificationDestination.fromDestinationTypeValue(message.data[NOTIFICATION_DESTINATION])

        // Only starts the save. The system notification below is posted whether or not the save
        // has finished or succeeded.
        saveNotification(
            title, body, type, destination, message.data
        )
        val notification = formNotification(
            this,
            title,
            body,
            formNavigationPendingIntent(
                context = this,
                destinationId = destination.destinationId,
                destinationData = destination.formDestinationArguments(
                    message.data, resources
                )
            ),
            type.channelId
        )
        // Android keys a notification by its tag and id together. A second message with the same
        // channel tag and productId replaces the earlier notification instead of adding another.
        NotificationManagerCompat.from(applicationContext).notify(
            type.channelTag,
            message.data.formNotificationId(),
            notification
        )
    }

    /**
     * With productId "42" the id is 42. If productId is "abc" or absent, toIntOrNull yields null
     * and a generated id is used.
     */
    private fun Map<String, String>?.formNotificationId()
        = this?.get(NOTIFICATION_PRODUCT_ID_KEY)?.toIntOrNull() ?: createNotificationId()

    private fun saveNotification(
        notificationTitle: String,
        notificationBody: String,
        notificationType: NotificationType,
        notificationDestination: NotificationDestination,
        notificationData: Map<String, String>
    ) {
        // Runs in this service's scope, so destroying the service before the save completes
        // cancels it.
        launch {
            // notificationId here is a fresh UUID for the stored record and is unrelated to the
            // system id passed to notify(). addTime is epoch milliseconds.
            val notification = Notification(
                notificationId = UUID.randomUUID().toString(),
                title = notificationTitle,
                body = notificationBody,
                notificationType = notificationType,
                notificationDestinationType = notificationDestination.destinationType,
                addTime = Calendar.getInstance().time.time,
                notificationData = notificationData
            )
            userInteractor.saveUserNotification(notification)
        }
    }

    companion object {
        private const val NOTIFICATION_TYPE = "notificationType"
        private const val NOTIFICATION_TITLE = "notificationTitle"
        private const val NOTIFICATION_BODY = "notificationBody"
        private const val NOTIFICATION_DESTINATION = "notificationDestination"
        private const val NOTIFICATION_PRODUCT_ID_KEY = "productId"
        /**
         * Read only when building LIBRARY arguments.
         */
        private const val NOTIFICATION_LIBRARY_ID_KEY = "libraryId"

        /**
         * destinationType is the string matched against the payload and also stored on the saved
         * record. destinationId is the navigation target for the pending intent.
         */
        enum class NotificationDestination(
            @IdRes val destinationId: Int,
            val destinationType: String
        ) {
            POPULAR(R.id.popular, "popular"),
            DETAILED(R.id.detailed, "detailed"),
            REVIEW(R.id.reviewUpdate, "review"),
            USER_SUBSCRIPTIONS(R.id.subscriptionLister, "userSubscriptions"),
            LIBRARY(R.id.libraryPager, "library"),
            PROMO(R.id.promoCodeAuth, "promo"),
            USER_BOOKS(R.id.userBooksPager, "userBooks");

            companion object {
                /**
                 * Performs an exact, case-sensitive match. A null typeValue matches no entry
                 * because every destinationType is non-null, so it falls back to POPULAR.
                 */
                fun fromDestinationTypeValue(typeValue: String?) : NotificationDestination {
                    return values().firstOrNull {
                        it.destinationType == typeValue
                    } ?: POPULAR
                }
            }

            /**
             * Builds the arguments attached to the pending intent, keyed by string resources. It
             * returns null for destinations that take no arguments. A missing id in the payload
             * becomes an empty-string value instead of dropping the key.
             */
            fun formDestinationArguments(
                notificationData: Map<String, String>?,
                resources: Resources
            ): Map<String, String>? {
                return when(this) {
                    POPULAR -> null
                    DETAILED -> mapOf(
                        resources.getString(R.string.book_id) to (notificationData?.get(NOTIFICATION_PRODUCT_ID_KEY) ?: String.EMPTY)
                    )
                    // The title is always empty here because the payload carries no product title.
                    REVIEW -> mapOf(
                        resources.getString(R.string.product_id) to (notificationData?.get(NOTIFICATION_PRODUCT_ID_KEY) ?: String.EMPTY),
                        resources.getString(R.string.product_title) to String.EMPTY
                    )
                    USER_SUBSCRIPTIONS, USER_BOOKS, PROMO -> null
                    LIBRARY -> mapOf(
                        resources.getString(R.string.library_type) to (notificationData?.get(NOTIFICATION_LIBRARY_ID_KEY) ?: String.EMPTY)
                    )
                }
            }

            /**
             * Derives arguments through formDestinationArguments and reads them back with the same
             * resource keys. For example, DETAILED with productId "7" yields toDetailed("7"), and
             * a missing productId yields toDetailed(""). Every entry is covered by the when, so
             * adding an entry requires a branch here and in formDestinationArguments.
             */
            fun formDestinationDirection(
                notificationData: Map<String, String>?,
                resources: Resources
            ): NavDirections {
                val destinationArguments = this.formDestinationArguments(notificationData, resources)
                return when(this) {
                    POPULAR -> NotificationListerFragmentDirections.toPopular()
                    DETAILED -> NotificationListerFragmentDirections.toDetailed(
                        destinationArguments?.get(resources.getString(R.string.book_id)) ?: String.EMPTY
                    )
                    REVIEW -> NotificationListerFragmentDirections.toReview(
                        destinationArguments?.get(resources.getString(R.string.product_id)) ?: String.EMPTY,
                        destinationArguments?.get(resources.getString(R.string.product_title)) ?: String.EMPTY
                    )
                    USER_SUBSCRIPTIONS -> NotificationListerFragmentDirections.toSubscriptionLister()
                    USER_BOOKS -> NotificationListerFragmentDirections.toUserBooksPager()
                    LIBRARY -> NotificationListerFragmentDirections.toLibrary(
                        destinationArguments?.get(resources.getString(R.string.library_type)) ?: String.EMPTY
                    )
                    PROMO -> NotificationListerFragmentDirections.toPromo()
                }
            }
        }
    }
}
