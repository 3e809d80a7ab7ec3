/*
 * Checks the network layer's token handling against the test server. With the access tokens
 * expired, opening the Profile must still show the account's name, after a refresh that replaces
 * the stored access token. With the stored refresh token overwritten, the same tap must leave the
 * app as a guest on the popular screen. signUp goes straight through the auth interactor instead
 * of the screens.
 */
package ua.wellarix.mobile.data.network.header

import android.content.Context
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R
import ua.wellarix.mobile.auth.AuthSteps

/** J03: a call answered 401 refreshes the token pair and is retried; a refused refresh signs out. */
class TokenRefreshTest : AppTest() {
    private val activity = AppHost.launch().get()
    private val prefs = activity.getSharedPreferences("WELLARIX_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    /** An account with a name, signed in as the verification screen does it. */
    private fun signUp(name: String) = runBlocking {
        val phone = AuthSteps.newPhone()
        val auth = activity.userInteractor.authInteractor
        auth.signUp(phone, name, true)
        auth.verifyToken(phone, AppHost.server.lastIssuedCode(phone)!!, name)
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndTheCallRetried() {
        signUp("Taras")
        // The access token before it expires; after the retried call it must differ, which shows
        // that a refresh ran.
        val before = prefs.getString("ACCESS_TOKEN", null)
        AppHost.server.expireAccessTokens()

        AppHost.tap(activity, "profile")

        assertTrue(AppHost.waitFor { AppHost.find(activity, "Taras") != null })
        assertNotEquals(before, prefs.getString("ACCESS_TOKEN", null))
    }

    @Test
    fun aRefusedRefreshSignsTheUserOutIntoAGuestSession() {
        signUp("Taras")
        // A refresh token the server never issued, so the refresh after the 401 is refused.
        prefs.edit().putString("REFRESH_TOKEN", "revoked").commit()
        AppHost.server.expireAccessTokens()

        AppHost.tap(activity, "profile")

        assertTrue(AppHost.waitFor { activity.userInteractor.isUserSignedInAsGuest() })
        assertEquals(R.id.popular, AuthSteps.at(activity))
    }
}
