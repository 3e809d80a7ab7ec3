/*
 * Launches the main activity and checks its start screen, the guest session, the update check, the
 * corporate library tab and the account's synchronization work. Several tests sign in, call
 * openMain again, and then wait for its effects on the menu or on WorkManager. The update test
 * sets a system property, which clear removes after every test.
 */
package ua.wellarix.ui.main

import android.content.Intent
import androidx.core.view.isVisible
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.base.util.ApplicationUpdateType
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.worker.SynchronizationWorker

/**
 * The main shell and the session it keeps, from the app's start against the backend stand-in.
 */
class MainActivityTest : AppTest() {
    /**
     * The controller is kept besides the activity so the update test can pause and resume it.
     */
    private val controller = AppHost.launch()
    private val activity = controller.get()

    @After
    fun clear() {
        // Removing the property after each test keeps one test's version from reaching the next in
        // the same JVM.
        System.clearProperty("remoteconfig.applicationVersion")
    }

    /**
     * Every work item under the unique name SYNCHRONIZATION_WORKER, in any state.
     */
    private fun syncWork() =
        WorkManager.getInstance(activity).getWorkInfosForUniqueWork("SYNCHRONIZATION_WORKER").get()

    /**
     * A getter, so each read looks the item up in the current menu rather than one captured before
     * sign-in.
     */
    private val corporateItem
        get() = activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)!!.menu.findItem(R.id.multipleLibraries)

    @Test
    fun opensTheShellOnTheCatalogueWithItsTabsAndToolbar() {
        val host = AppHost.navHost(activity)
        // The shell starts on Popular.
        assertEquals(R.id.popular, host.navController.currentDestination?.id)
        assertTrue(activity.findViewById<BottomNavigationView>(R.id.main_bottom_navigation)!!.isVisible)
        assertTrue(activity.findViewById<android.view.View>(R.id.toolbar)!!.isVisible)
    }

    @Test
    fun opensAGuestSessionWhoseTokenLaterCallsCarry() {
        assertTrue(activity.userInteractor.isUserSignedInAsGuest())
        // skipCache is true, so the guest's subscriptions come from a fresh load, and a Right
        // result shows the call was accepted.
        assertTrue(runBlocking { activity.userInteractor.loadUserActiveSubscriptions(skipCache = true) } is Either.Right)
        // A guest has no corporate library, so the tab stays hidden.
        assertTrue(!corporateItem.isVisible)
    }

    @Test
    fun forcesAnUpdateOnlyForANewerMajorVersion() {
        // With no override, and with 2.9.9, there is no update; 3.0 forces one.
        assertEquals(ApplicationUpdateType.NO_UPDATE, runBlocking { activity.loadAppUpdateType() })
        System.setProperty("remoteconfig.applicationVersion", "2.9.9")
        assertEquals(ApplicationUpdateType.NO_UPDATE, runBlocking { activity.loadAppUpdateType() })
        System.setProperty("remoteconfig.applicationVersion", "3.0")
        assertEquals(ApplicationUpdateType.FORCE_UPDATE, runBlocking { activity.loadAppUpdateType() })
        // No store answers here: the forced update falls back to the store page.
        controller.pause().resume()
        activity.recreate()
        AppHost.settle()
        // Drains every started activity, since the store page need not be the first one started.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // The fallback is an ACTION_VIEW whose URI contains the app's package name.
        assertTrue(started.any { it.action == Intent.ACTION_VIEW && it.data.toString().contains("ua.wellarix") })
    }

    @Test
    fun showsTheCorporateLibraryTabToASubscriber() {
        AppHost.signIn(activity, "+380501110001")
        // The promo code gives the account library 21, and openMain is called afterwards so the
        // shell picks up the new access.
        runBlocking { activity.userInteractor.applyPromoCode("POLYTECH", "21") }
        activity.openMain()
        assertTrue(AppHost.waitFor { corporateItem.isVisible })
    }

    @Test
    fun schedulesTheSyncForAnAccountAndUploadsWhenItRuns() {
        AppHost.signIn(activity, "+380501110002")
        activity.openMain()
        // Signing in as an account enqueues the sync under its unique name.
        assertTrue(AppHost.waitFor { syncWork().any { it.state == WorkInfo.State.ENQUEUED } })
        // runWorker runs the worker directly. Success together with a positive last-sync date
        // shows the upload ran.
        assertEquals(ListenableWorker.Result.success(), AppHost.runWorker(SynchronizationWorker::class.java))
        val syncDate = runBlocking { activity.userInteractor.loadUserLastSyncDate() }
        // The Right side carries the date in b, and a value of 0 or less would mean no sync was
        // recorded.
        assertTrue(syncDate is Either.Right && syncDate.b > 0)
    }

    @Test
    fun signingOutEndsTheAccountSessionAndItsWorkers() {
        AppHost.signIn(activity, "+380501110003")
        activity.openMain()
        assertTrue(AppHost.waitFor { syncWork().any { it.state == WorkInfo.State.ENQUEUED } })
        // The account's username is kept to show the guest session that follows has a different
        // one.
        val account = activity.userInteractor.username
        activity.signOutUser()
        assertTrue(AppHost.waitFor { activity.userInteractor.isUserSignedInAsGuest() })
        assertNotEquals(account, activity.userInteractor.username)
        // Signing out must leave every work item under the sync name cancelled, not still queued.
        assertTrue(syncWork().all { it.state == WorkInfo.State.CANCELLED })
    }
}
