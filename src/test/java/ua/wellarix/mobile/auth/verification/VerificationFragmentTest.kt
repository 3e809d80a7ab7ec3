/*
 * Exercises the verification screen with the code either typed into its six fields or delivered
 * through the SMS user-consent flow. openVerification reaches the screen with a random phone
 * number kept per test instance, so lastIssuedCode(phone) always returns this test's code. The
 * tests check three things. A right code turns the guest into an account that keeps the guest's
 * sync date. A wrong code shows its message and starts the resend countdown, driven on
 * Robolectric's main looper. A consent broadcast asks for the consent screen, whose returned
 * message fills in the code.
 */
package ua.wellarix.mobile.auth.verification

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.mobile.auth.AuthSteps
import ua.wellarix.mobile.auth.R
import ua.wellarix.mobile.domain.util.Either

/** J11: the SMS code, typed or read from the message, turns the guest into the account. */
class VerificationFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()
    private val users = activity.userInteractor
    private val phone = AuthSteps.newPhone()

    private fun openVerification() {
        AuthSteps.openSignIn(activity)
        AuthSteps.askForCode(activity, phone)
        assertEquals(R.id.verification, AuthSteps.at(activity))
    }

    private fun text(id: String) = (AppHost.find(activity, id) as? android.widget.TextView)?.text?.toString()

    @Test
    fun theRightCodeMovesTheGuestsDataToTheAccountAndOpensTheMainShell() {
        assertTrue(users.isUserSignedInAsGuest())
        // Sets a sync date while the user is still a guest; reading back the same value after
        // sign-in shows the guest's data moved to the account.
        runBlocking { users.updateUserSyncDate(4242L) }
        openVerification()

        AuthSteps.enterCode(activity, AppHost.server.lastIssuedCode(phone)!!)

        assertTrue(AppHost.waitFor { AuthSteps.at(activity) == R.id.popular })
        assertTrue(users.isUserSignedIn() && !users.isUserSignedInAsGuest())
        assertEquals(Either.Right(4242L), runBlocking { users.loadUserLastSyncDate() })
    }

    @Test
    fun aWrongCodeShowsItsErrorAndResendWaitsAMinute() {
        openVerification()
        val code = AppHost.server.lastIssuedCode(phone)!!
        // Adds one to each digit modulo ten, so every digit differs from the issued code: 123459
        // becomes 234560, with 9 wrapping to 0.
        AuthSteps.enterCode(activity, code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        assertEquals(activity.getString(R.string.wrong_verification_code_error), text("tv_error"))
        assertEquals(R.id.verification, AuthSteps.at(activity))

        // Within the minute a tap on resend asks nothing of the server.
        AppHost.tap(activity, "tv_resend")
        AppHost.settle()
        assertEquals(activity.getString(R.string.wrong_verification_code_error), text("tv_error"))

        // Advances only the main looper's clock, 65 seconds in one-second steps, which ends the
        // screen's countdown; the server's clock does not move.
        repeat(65) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        assertEquals(activity.getString(R.string.resend), text("tv_resend"))
        AppHost.tap(activity, "tv_resend")
        AppHost.settle()
        // The server's own minute (real time) has not passed: it refuses, and the screen says so.
        assertEquals(activity.getString(R.string.message_resending_not_available_error), text("tv_error"))
    }

    @Test
    fun anSmsTheUserLetsTheAppReadFillsTheCodeAndSignsIn() {
        openVerification()
        val consent = Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT")
        activity.sendBroadcast(
            Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent),
            SmsRetriever.SEND_PERMISSION
        )
        AppHost.settle()
        // The consent broadcast should make the screen start an activity for a result with the
        // consent intent; this reads that request.
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(consent.action, asked.intent.action)

        val message = "Your Wellarix code is " + AppHost.server.lastIssuedCode(phone)
        // Replies as an approved consent screen would, with a message that ends in the issued
        // code, which the screen has to pick out of the text.
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message))

        assertTrue(AppHost.waitFor { AuthSteps.at(activity) == R.id.popular })
        assertFalse(users.isUserSignedInAsGuest())
    }
}
