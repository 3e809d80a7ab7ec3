/*
 * Sends a push data map through the app host and checks three outcomes: a system notification
 * posted to NotificationManager, navigation to the book page when that notification is opened, and
 * an entry in the stored notification history. The map's keys carry the type, title, body,
 * destination and product id that the service reads from the message.
 */
package ua.wellarix.mobile.notification.service

import android.app.NotificationManager
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.ui.main.MainActivity

/**
 * A push message, delivered to the service the manifest names for FCM, becomes a stored and a
 * system notification whose tap opens the page it names.
 */
class WellarixFirebaseMessagingServiceTest : AppTest() {
    private fun nav(activity: MainActivity) =
        AppHost.navHost(activity).navController

    @Test
    fun aPushIsStoredAndShownAndItsTapOpensTheBookPage() {
        val activity = AppHost.launch().get()
        AppHost.signIn(activity, "+380505550001")
        AppHost.push(
            mapOf(
                "notificationType" to "OTHER", "notificationTitle" to "A new book",
                "notificationBody" to "Zakhar Berkut is out", "notificationDestination" to "detailed",
                "productId" to "100102",
            )
        )

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The expected key is the tag derived from the OTHER type plus the id 100102, the same
        // number as the message's productId.
        val shown = shadowOf(manager).getNotification("OTHER_NOTIFICATION_TAG", 100102)
        assertEquals("A new book", shown.extras.getString("android.title"))
        // Opening the notification yields a separate activity, so its navigation is checked
        // through nav(opened) and not through the signed-in activity.
        val opened = AppHost.openNotification().get()
        assertTrue(AppHost.waitFor { nav(opened).currentDestination?.id == R.id.detailed })
        assertEquals("100102", nav(opened).currentBackStackEntry?.arguments?.getString("book_id"))

        // Going to the history in the first activity shows that the push was also written to the
        // store, not only displayed.
        nav(activity).navigate(R.id.notificationListerNavigation)
        assertTrue(AppHost.waitFor { AppHost.find(activity, "A new book") != null })
    }
}
