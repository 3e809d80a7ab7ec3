package ua.wellarix.mobile.auth

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import androidx.navigation.NavController
import com.google.android.material.textfield.TextInputLayout
import ua.wellarix.AppHost
import ua.wellarix.R
import ua.wellarix.ui.main.MainActivity

/** The steps of the auth screens that the auth, promo and token tests share. */
object AuthSteps {
    fun newPhone() = "+38067" + (1_000_000..9_999_999).random()

    fun nav(activity: MainActivity): NavController =
        AppHost.navHost(activity).navController

    fun at(activity: MainActivity) = nav(activity).currentDestination?.id

    /** Sign-in through the graph's toAuth action, with its default (go on to the main shell). */
    fun openSignIn(activity: MainActivity) {
        nav(activity).navigate(R.id.toAuth)
        AppHost.settle()
    }

    /** A guest's promo code from the Profile needs an account: the server answers 403 and sign-in opens. */
    fun promoCodeAsAGuest(activity: MainActivity) {
        AppHost.tap(activity, "profile")
        AppHost.settle()
        AppHost.tap(activity, "Promo code")
        AppHost.settle()
        AppHost.type(activity, "et_promo", "POLYTECH")
        AppHost.tap(activity, "btn_apply")
        check(AppHost.waitFor { at(activity) == R.id.signIn })
    }

    fun askForCode(activity: MainActivity, phone: String) {
        AppHost.type(activity, "et_number", phone)
        AppHost.tap(activity, "button_sign_in")
        AppHost.waitFor { at(activity) == R.id.verification }
    }

    /** Types a code digit by digit into the six fields; the sixth digit sends it. */
    fun enterCode(activity: MainActivity, code: String) {
        listOf("et_first_field", "et_second_field", "et_third_field", "et_fourth_field", "et_fifth_field", "et_sixth_field")
            .forEachIndexed { i, field -> AppHost.type(activity, field, code[i].toString()) }
        AppHost.settle()
    }

    /** Taps the link part of a text, as LinkMovementMethod would for a touch on it. */
    fun tapLink(activity: MainActivity, id: String) {
        val view = AppHost.find(activity, id) as TextView
        (view.text as Spanned).getSpans(0, view.text.length, ClickableSpan::class.java).single().onClick(view)
        AppHost.settle()
    }

    fun fieldError(activity: MainActivity, id: String) =
        (AppHost.find(activity, id) as TextInputLayout).error?.toString()
}
