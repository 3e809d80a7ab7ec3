package ua.wellarix.mobile.promo.auth

import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.auth.AuthSteps
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.promo.R

/** J12: the promo code screen as it follows a sign-up (verificationToPromoCode's destination). */
class PromoCodeAuthFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    /** A new account, then the screen with its after-sign-up defaults: skip shown, no tab bar. */
    private fun openAfterSignUp(phone: String = AuthSteps.newPhone()) {
        AppHost.signIn(activity, phone)
        AuthSteps.nav(activity).navigate(R.id.promoAuthNavigation)
        AppHost.settle()
        assertEquals(R.id.promoCodeAuth, AuthSteps.at(activity))
        assertTrue(AppHost.find(activity, "btn_skip") != null)
        assertFalse(activity.findViewById<android.view.View>(R.id.main_bottom_navigation)!!.isVisible)
    }

    /**
     * The server keeps each user's applied codes for the whole run (AppHost.server is shared by every class),
     * so this uses a number no other test signs in with, and a code only it applies: WELLARIX30 (library 9).
     */
    @Test
    fun aCodeGrantsItsLibraryAndTheMainShellOpens() {
        openAfterSignUp("+380501990701")
        AppHost.type(activity, "et_promo", "WELLARIX30")
        AppHost.tap(activity, "btn_apply")
        assertTrue(AppHost.waitFor { AuthSteps.at(activity) == R.id.popular })
        val subscriptions = runBlocking { activity.userInteractor.loadUserActiveSubscriptions(skipCache = true) }
        assertTrue(subscriptions is Either.Right && subscriptions.b.any { it.libraryId == "9" })
    }

    @Test
    fun anUnknownOrEmptyCodeIsRefusedAndSkipGoesOn() {
        openAfterSignUp()
        val field = AppHost.find(activity, "til_promo") as TextInputLayout
        AppHost.tap(activity, "btn_apply")
        AppHost.settle()
        assertEquals(activity.getString(R.string.promo_code_empty_error), field.error?.toString())

        AppHost.type(activity, "et_promo", "NOSUCHCODE")
        AppHost.tap(activity, "btn_apply")
        AppHost.settle()
        assertEquals(activity.getString(R.string.invalid_promo), field.error?.toString())

        AppHost.tap(activity, "btn_skip")
        assertTrue(AppHost.waitFor { AuthSteps.at(activity) == R.id.popular })
    }
}
