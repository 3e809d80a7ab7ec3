/*
 * Fills in the support form reached from Profile and checks the message shown for each outcome.
 * send signs in the same number every time, navigates to support through the generated direction,
 * types both fields and taps Send. The refusal test then retypes the fields in place for the
 * second case. A valid question shows question_sent and returns to Profile, while each refusal
 * keeps the user on the support screen.
 */
package ua.wellarix.ui.main.profile.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R

/**
 * Sending a question to support from the Profile tab, and the questions it refuses.
 */
class SupportFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    private fun destination() = host.navController.currentDestination?.id

    private fun send(email: String, question: String) {
        AppHost.signIn(activity, "+380501990101")
        AppHost.tap(activity, "profile")
        assertTrue(AppHost.waitFor { destination() == R.id.profile })
        host.navController.navigate(ua.wellarix.ui.main.profile.ProfileFragmentDirections.profileToSupport())
        // Waits until the Send button exists before typing into the fields.
        assertTrue(AppHost.waitFor { AppHost.find(activity, "btn_send") != null })
        AppHost.type(activity, "et_email", email)
        AppHost.type(activity, "et_question", question)
        AppHost.tap(activity, "btn_send")
    }

    /**
     * Returns whether the string resource's text appeared in the window within the wait, leaving
     * the assert to the caller.
     */
    private fun shown(text: Int) = AppHost.waitFor { AppHost.find(activity, activity.getString(text)) != null }

    @Test
    fun sendsTheQuestionAndReturnsToTheProfile() {
        send("reader@example.com", "Where are my bookmarks?")
        assertTrue(shown(R.string.question_sent))
        assertTrue(AppHost.waitFor { destination() == R.id.profile })
    }

    @Test
    fun refusesABadEmailOrAnEmptyQuestionWithItsMessage() {
        // The question is valid, so the address without a top-level part is the only reason for
        // the refusal.
        send("reader@example", "Where are my bookmarks?")
        assertTrue(shown(R.string.not_valid_email))
        AppHost.type(activity, "et_email", "reader@example.com")
        // The email is now valid, so the empty question alone must bring question_required.
        AppHost.type(activity, "et_question", "")
        AppHost.tap(activity, "btn_send")
        assertTrue(shown(R.string.question_required))
        assertEquals(R.id.support, destination())
    }
}
