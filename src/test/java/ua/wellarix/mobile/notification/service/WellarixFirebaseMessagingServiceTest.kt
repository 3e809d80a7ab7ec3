package ua.wellarix.mobile.notification.service

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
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
        val resolved = activity.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName), 0
        ).single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(resolved) as Class<Service>).create().get()
        (service as FirebaseMessagingService).onMessageReceived(
            RemoteMessage.Builder("100000000000@fcm.googleapis.com").setData(
                mapOf(
                    "notificationType" to "OTHER", "notificationTitle" to "A new book",
                    "notificationBody" to "Zakhar Berkut is out", "notificationDestination" to "detailed",
                    "productId" to "100102",
                )
            ).build()
        )

        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification("OTHER_NOTIFICATION_TAG", 100102)
        assertEquals("A new book", shown.extras.getString("android.title"))
        val tap = shadowOf(shown.contentIntent).savedIntents.last()
        val opened = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        assertTrue(AppHost.waitFor { nav(opened).currentDestination?.id == R.id.detailed })
        assertEquals("100102", nav(opened).currentBackStackEntry?.arguments?.getString("book_id"))

        nav(activity).navigate(R.id.notificationListerNavigation)
        assertTrue(AppHost.waitFor { AppHost.find(activity, "A new book") != null })
    }
}
