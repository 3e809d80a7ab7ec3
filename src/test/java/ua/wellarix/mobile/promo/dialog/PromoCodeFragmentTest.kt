/*
 * Opens the promo code dialog from a library's access screen, reached through the visa menu item,
 * and enters codes directly in the dialog's view. A code valid for that library navigates to the
 * library pager with its library type. Refused codes leave the dialog in place and show a message
 * string. Each test signs in with its own number, so codes applied in one test do not affect the
 * other.
 */
package ua.wellarix.mobile.promo.dialog

import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ua.wellarix.AppHost
import ua.wellarix.AppTest
import ua.wellarix.R

/**
 * The promo code dialog from a library's access screen: a code opens the library it grants; an unknown code,
 * another library's code or a used code is refused with its message.
 */
class PromoCodeFragmentTest : AppTest() {
    private val activity = AppHost.launch().get()

    private val host get() = AppHost.navHost(activity)

    private fun destination() = host.navController.currentDestination?.id

    private fun openDialog(phone: String) {
        AppHost.signIn(activity, phone)
        AppHost.menu(activity, R.id.visa_item)
        val polytechnic = "Textbooks for the students and staff of the Polytechnic"
        assertTrue(AppHost.waitFor { AppHost.find(activity, polytechnic) != null })
        AppHost.tap(activity, polytechnic)
        assertTrue(AppHost.waitFor { AppHost.find(activity, "btn_enter_promo_code") != null })
        AppHost.tap(activity, "btn_enter_promo_code")
        assertTrue(AppHost.waitFor { destination() == R.id.promoCode })
        // The settle gives the dialog time to lay out before `apply` looks up its views.
        AppHost.settle(500)
    }

    /** The dialog draws in its own window, so its views are reached through the fragment. */
    private fun apply(code: String) {
        // single() makes the test fail if there is no PromoCodeFragment, or more than one, in the
        // host.
        val dialog = host.childFragmentManager.fragments.filterIsInstance<PromoCodeFragment>().single().requireView()
        dialog.findViewById<EditText>(R.id.et_promo)!!.setText(code)
        dialog.findViewById<android.view.View>(R.id.tv_ok)!!.performClick()
    }

    /**
     * Resolves the string resource, then waits until some view shows that text.
     */
    private fun shown(text: Int) = AppHost.waitFor { AppHost.find(activity, activity.getString(text)) != null }

    @Test
    fun appliesACodeAndOpensTheLibraryItGrants() {
        openDialog("+380501990401")
        apply("POLYTECH")
        assertTrue(AppHost.waitFor { destination() == R.id.libraryPager })
        // POLYTECH leads to the pager with library type "21" in its arguments.
        assertEquals("21", host.navController.currentBackStackEntry?.arguments?.getString("library_type"))
    }

    @Test
    fun refusesAnUnknownAnotherLibrarysOrUsedCode() {
        openDialog("+380501990402")
        apply("NOSUCHCODE")
        assertTrue(shown(R.string.invalid_promo))
        // WELLARIX30 is a real code, but it is for library 9, so this library's dialog refuses it
        // with the wrong-library message.
        apply("WELLARIX30")
        assertTrue(shown(R.string.wrong_promo_code_library))
        // Applying POLYTECH through the interactor first, with a null library id, marks it as
        // used, so the dialog's attempt gets the already-applied message.
        runBlocking { activity.userInteractor.applyPromoCode("POLYTECH", null) }
        apply("POLYTECH")
        assertTrue(shown(R.string.promo_code_already_applied))
        // After three refusals the dialog is still the current destination.
        assertEquals(R.id.promoCode, destination())
    }
}
