/*
 * Walks the sign-up screen, reached through the clickable notice on sign-in, from the form to the
 * SMS code. signUp fills the name, the number and the terms box, waits for the verification
 * screen, then enters the code the test server issued for that number. It therefore has to run
 * after sign-up is already open. The tests check where the user lands: the main shell, or the
 * promo screen that asked for an account. They also check that a missing name or unticked terms
 * stops the request before any code is issued, and that the terms link opens the web view.
 */
package ua.wellarix.mobile.auth.signup

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.auth.AuthSteps
import ua.wellarix.mobile.auth.R

/** J10: a new account with a name, a phone number and the terms accepted. */
class SignUpFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private fun openSignUp() {
        AuthSteps.openSignIn(activity)
        AuthSteps.tapLink(activity, "tv_notice")
        // Stops the test here if the notice's link led anywhere but sign-up, so the later steps
        // never run on the wrong screen.
        assertEquals(R.id.signUp, AuthSteps.at(activity))
    }

    /** Fills the form, sends it and enters the code the server sent. */
    private fun signUp() {
        // A new random number, so lastIssuedCode looks up the code sent for this sign-up and not
        // one from another test.
        val phone = AuthSteps.newPhone()
        AppHost.type(activity, "et_name", "Olena")
        AppHost.type(activity, "et_number", phone)
        AppHost.tap(activity, "cb_terms_of_use")
        AppHost.tap(activity, "button_sign_up")
        assertTrue(AppHost.waitFor { AuthSteps.at(activity) == R.id.verification })
        AuthSteps.enterCode(activity, AppHost.server.lastIssuedCode(phone)!!)
    }

    @Test
    fun signsUpAndTheAccountCarriesTheName() {
        openSignUp()
        signUp()
        assertTrue(AppHost.waitFor { AuthSteps.at(activity) == R.id.popular })
        AppHost.tap(activity, "profile")
        assertTrue(AppHost.waitFor { AppHost.find(activity, "Olena") != null })
    }

    @Test
    fun signingUpForAScreenThatAskedForAnAccountEndsBackOnIt() {
        AuthSteps.promoCodeAsAGuest(activity)
        AuthSteps.tapLink(activity, "tv_notice")
        assertEquals(R.id.signUp, AuthSteps.at(activity))
        signUp()
        // The promo path opened sign-in for a screen that needed an account, so after sign-up the
        // user returns to that screen rather than to the popular one.
        assertTrue(AppHost.waitFor { AuthSteps.at(activity) == R.id.promoCodeAuth })
    }

    @Test
    fun aMissingNameOrUnacceptedTermsSendsNoCode() {
        openSignUp()
        val phone = AuthSteps.newPhone()
        AppHost.type(activity, "et_number", phone)
        AppHost.tap(activity, "button_sign_up")
        AppHost.settle()
        assertEquals(activity.getString(R.string.name_empty_error), AuthSteps.fieldError(activity, "til_name"))

        AppHost.type(activity, "et_name", "Olena")
        AppHost.tap(activity, "button_sign_up")
        AppHost.settle()
        // Unticked terms are reported in a toast, not under a field, so the message is read from
        // Robolectric's latest toast.
        assertEquals(activity.getString(R.string.terms_of_use_not_accepted_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.signUp, AuthSteps.at(activity))
        // No code issued for the number shows that neither refusal sent a request to the server.
        assertNull(AppHost.server.lastIssuedCode(phone))
    }

    @Test
    fun theTermsLinkOpensTheConditionsPage() {
        openSignUp()
        AuthSteps.tapLink(activity, "cb_terms_of_use")
        val entry = AuthSteps.nav(activity).currentBackStackEntry!!
        assertEquals(R.id.webView, entry.destination.id)
        assertEquals("https://www.bookstore.example/ua/conditions-of-use/", entry.arguments?.getString("link_url"))
    }
}
