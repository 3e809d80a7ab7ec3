package ua.wellarix.ui.main

import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.auth.AuthSteps

/**
 * After a sign-in the session start sends the device's push token and locale to the server
 * (user/update).
 */
class PushTokenTest : AppTest() {
    @Test
    fun theSignedInSessionSendsThePushTokenAndLocale() {
        // The token FCM would have issued, put in the FCM library's own token store (no FCM here)
        // before the first launch, which keeps it: it opens its guest session before any screen loads.
        val app = RuntimeEnvironment.getApplication()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionCode.toString()
        FirebaseMessaging.getInstance()
        val store = FirebaseMessaging::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)!!
        store.javaClass.getDeclaredMethod("saveToken", String::class.java, String::class.java, String::class.java, String::class.java)
            .apply { isAccessible = true }.invoke(store, "", "100000000000", "fcm-token-5550002", version)
        val activity = AppHost.launch().get()
        val phone = "+380505550002"
        AuthSteps.openSignIn(activity)
        AuthSteps.askForCode(activity, phone)
        AuthSteps.enterCode(activity, AppHost.server.lastIssuedCode(phone))
        val expected = arrayOf("fcm-token-5550002", Locale.getDefault().toLanguageTag())
        assertTrue(AppHost.waitFor { AppHost.server.pushTokenAndLocale(phone)?.contentEquals(expected) == true })
    }
}
