/*
 * Drives the sign-in screen of a launched app. One test reaches it the way a guest does, through
 * the Profile's promo code, then checks that the server issued a code for the number and that the
 * verification screen shows it. The other opens the screen directly and checks both refusals of
 * the number field: the screen's own refusal of an empty field, and the server's refusal of a bad
 * format.
 */
package ua.wellarix.mobile.auth.signin

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.auth.AuthSteps
import ua.wellarix.mobile.auth.R

/** J09: a guest asks for an SMS code with a phone number. */
class SignInFragmentTest : AppTest() {
    /**
     * A fresh activity for each test, since JUnit builds a new instance of the class for every
     * test method.
     */
    private val activity = AppHost.launch().get()

    @Test
    fun aGuestSentToSignInFromTheProfileGetsACodeAndTheVerificationScreen() {
        AuthSteps.promoCodeAsAGuest(activity)

        val phone = AuthSteps.newPhone()
        AuthSteps.askForCode(activity, phone)

        assertEquals(R.id.verification, AuthSteps.at(activity))
        assertNotNull(AppHost.server.lastIssuedCode(phone))
        assertTrue(AppHost.screen(activity).contains(phone))
    }

    @Test
    fun anEmptyOrMalformedNumberIsRefusedWithItsMessage() {
        AuthSteps.openSignIn(activity)

        AppHost.tap(activity, "button_sign_in")
        AppHost.settle()
        assertEquals(activity.getString(R.string.phone_number_empty_error), AuthSteps.fieldError(activity, "til_number"))

        // Not empty, so it reaches the server, which refuses the format.
        AppHost.type(activity, "et_number", "12")
        // The earlier empty-field error must be gone once text is typed, so the error checked next
        // can only come from the server's answer.
        assertNull(AuthSteps.fieldError(activity, "til_number"))
        AppHost.tap(activity, "button_sign_in")
        AppHost.settle()
        assertEquals(activity.getString(R.string.not_supported_phone_number_error), AuthSteps.fieldError(activity, "til_number"))
        assertEquals(R.id.signIn, AuthSteps.at(activity))
    }
}
