/*
 * Declares what a presenter can ask the sign-up screen to do, each call tagged with a Moxy state
 * strategy. Skip calls, such as navigation, SMS consent and opening links, run once on an attached
 * view and are never replayed. AddToEndSingle calls, such as texts, error labels, the plus sign
 * and button alpha, are kept one per command and replayed when a view attaches again.
 */
package ua.wellarix.mobile.auth.signup

import androidx.annotation.StringRes
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface SignUpView : BaseMvpView {

    @StateStrategyType(SkipStrategy::class)
    fun startSmsConsent()

    @AddToEndSingle
    fun setUpTermsOfUseText()

    @AddToEndSingle
    fun setUpNoticeText()

    @Skip
    fun openVerification(phoneNumber: String, name: String, shouldNavigateFurther: Boolean)

    @Skip
    fun openVerificationInclusive(phoneNumber: String, name: String, shouldNavigateFurther: Boolean)

    @AddToEndSingle
    fun showPlusSymbol()

    @AddToEndSingle
    fun hidePlusSymbol()

    @AddToEndSingle
    fun showNumberError(@StringRes error: Int)

    @AddToEndSingle
    fun hideNumberError()

    @AddToEndSingle
    fun setSignUpBtnAlpha(alpha: Float)

    @AddToEndSingle
    fun showNameError(@StringRes error: Int)

    @AddToEndSingle
    fun hideNameError()

    @Skip
    fun openWebView(link: String)

    @Skip
    fun openSignIn()
}
