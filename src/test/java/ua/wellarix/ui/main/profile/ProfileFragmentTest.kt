/*
 * Checks the Profile tab against the server's copy of the user: the shown name is compared with
 * the name loadUserProfile returns, and each settings entry is tapped to see where it leads.
 * Between navigating entries the test pops back to Profile, so every tap starts from the same
 * list. Rate us is checked through the intent Robolectric records, and Sign out comes last because
 * it ends the session. The editing tests share editName, which goes through the toolbar's edit
 * item and saves.
 */
package ua.wellarix.ui.main.profile

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.NOTIFICATIONS
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.PROMO_CODE
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.RATE_US
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SIGN_OUT
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SUBSCRIPTION
import ua.wellarix.ui.main.profile.entity.ProfileSettingsItem.SUPPORT

/**
 * The Profile tab: the user's name, the settings menu and each entry's screen, and editing the name.
 */
class ProfileFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    private fun destination() = host.navController.currentDestination?.id

    private fun name() = activity.findViewById<TextView>(R.id.tv_name)?.text?.toString()

    /**
     * Loads the profile through the interactor; the cast to Either.Right throws, failing the test,
     * if the load returns the other side.
     */
    private fun serverName() =
        runBlocking { (activity.userInteractor.loadUserProfile() as Either.Right).b.name }

    private fun openProfile() {
        AppHost.tap(activity, "profile")
        assertTrue(AppHost.waitFor { destination() == R.id.profile })
        // Settles 1000 ms so the name has loaded before it is read.
        AppHost.settle(1000)
    }

    /** Taps a settings entry (scrolled into view) and returns where the app went. */
    private fun openEntry(item: ProfileSettingsItem): Int? {
        // RecyclerView binds only rows near the visible area, so the entry is scrolled to before
        // its title is looked up by text.
        activity.findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(item.position)
        AppHost.settle(300)
        AppHost.tap(activity, activity.getString(item.title))
        AppHost.settle(800)
        return destination()
    }

    private fun editName(name: String) {
        AppHost.menu(activity, R.id.edit_item)
        assertTrue(AppHost.waitFor { destination() == R.id.editProfile })
        AppHost.type(activity, "et_name", name)
        AppHost.tap(activity, "button_save")
    }

    @Test
    fun showsTheNameAndEachMenuEntryReachesItsScreen() {
        AppHost.signIn(activity, "+380501990001")
        openProfile()
        assertEquals(serverName(), name())
        // Records each entry's destination, then pops back to Profile, keeping it, and settles so
        // the next entry is tapped from the list.
        val reached = listOf(SUBSCRIPTION, NOTIFICATIONS, PROMO_CODE, SUPPORT).map { item ->
            openEntry(item).also { host.navController.popBackStack(R.id.profile, false); AppHost.settle(500) }
        }
        assertEquals(listOf(R.id.subscriptionLister, R.id.notificationLister, R.id.promoCodeAuth, R.id.support), reached)

        // Rate us starts an activity instead of navigating: the shadow's next started intent must
        // be ACTION_VIEW with a URI ending in the app's id.
        openEntry(RATE_US)
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertTrue(store.data.toString().endsWith("id=ua.wellarix"))

        openEntry(SIGN_OUT)
        // Signing out lands on Popular with the user signed in as a guest.
        assertTrue(AppHost.waitFor { destination() == R.id.popular && activity.userInteractor.isUserSignedInAsGuest() })
    }

    @Test
    fun editsTheNameAndShowsItInTheProfile() {
        AppHost.signIn(activity, "+380501990002")
        openProfile()
        editName("Mykola")
        // Waits for Profile to show the new name, then checks that the server holds the same name.
        assertTrue(AppHost.waitFor { destination() == R.id.profile && name() == "Mykola" })
        assertEquals("Mykola", serverName())
    }

    @Test
    fun refusesAnEmptyName() {
        AppHost.signIn(activity, "+380501990003")
        openProfile()
        // A valid name is saved first, so the empty save is tried against a profile that has a
        // name.
        editName("Mykola")
        assertTrue(AppHost.waitFor { destination() == R.id.profile && name() == "Mykola" })
        editName("")
        // An empty save shows name_empty_error on the name field and stays on editProfile.
        assertTrue(AppHost.waitFor {
            activity.findViewById<TextInputLayout>(R.id.til_name)?.error == activity.getString(R.string.name_empty_error)
        })
        assertEquals(R.id.editProfile, destination())
    }
}
