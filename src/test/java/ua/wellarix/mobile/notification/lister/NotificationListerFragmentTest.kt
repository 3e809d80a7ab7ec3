/*
 * Checks that notifications written straight into the local store show up in the profile's
 * notification history, and that tapping one navigates by its destination string and data map.
 * `save` stores a notification through the user interactor, so the test signs in before saving.
 * `openHistoryAndTap` goes back to the profile screen before each visit, so every tap starts from
 * the same place.
 */
package ua.wellarix.mobile.notification.lister

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.ui.main.profile.ProfileFragmentDirections

/**
 * Notification history from the local store; a tap opens the destination the notification names.
 */
class NotificationListerFragmentTest : AppTest() {
    /**
     * Launched once per test instance, and every helper reads its navigation host from this
     * activity.
     */
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    private fun destination() = host.navController.currentDestination?.id

    private fun save(id: String, title: String, destination: String, data: Map<String, String>) = runBlocking {
        activity.userInteractor.saveUserNotification(
            Notification(id, title, "body of $title", NotificationType.OTHER, destination, System.currentTimeMillis(), data)
        )
    }

    private fun openHistoryAndTap(title: String) {
        // The first tap leaves the app on the book page, so popping back to profile (kept on the
        // stack, since inclusive is false) lets the Profile directions action start from profile
        // again.
        host.navController.popBackStack(R.id.profile, false)
        host.navController.navigate(ProfileFragmentDirections.profileToNotificationLister())
        // The list loads asynchronously, so the tap waits until a view with the title exists.
        assertTrue(AppHost.waitFor { AppHost.find(activity, title) != null })
        AppHost.tap(activity, title)
    }

    @Test
    fun listsSavedNotificationsAndOpensEachOnesDestination() {
        AppHost.signIn(activity, "+380501990301")
        save("1", "New book", "detailed", mapOf("productId" to "100102"))
        save("2", "Your subscription", "userSubscriptions", emptyMap())
        AppHost.tap(activity, "profile")
        assertTrue(AppHost.waitFor { destination() == R.id.profile })

        openHistoryAndTap("New book")
        assertTrue(AppHost.waitFor { destination() == R.id.detailed })
        // The "productId" entry in the saved data map comes through as the detailed destination's
        // "book_id" argument.
        assertEquals("100102", host.navController.currentBackStackEntry?.arguments?.getString("book_id"))

        openHistoryAndTap("Your subscription")
        assertTrue(AppHost.waitFor { destination() == R.id.subscriptionLister })
    }
}
