/*
 * Declares the sign-in screen's view calls and, through Moxy strategy annotations, how each call
 * is kept. AddToEndSingle calls are held so that the latest of each kind is replayed to a view
 * that attaches later. Skip calls reach only the views attached when they are made.
 */
package ua.wellarix.mobile.auth.signin

import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface SignInView : BaseMvpView {

    @AddToEndSingle
    fun hidePlusSymbol()

    @AddToEndSingle
    fun showPlusSymbol()

    @Skip
    fun startSmsConsent()

    @AddToEndSingle
    fun setSignInBtnAlpha(alpha: Float)

    @AddToEndSingle
    fun hideNumberError()

    @AddToEndSingle
    fun showNumberError(@StringRes error: Int)

    @Skip
    fun openVerificationInclusive(phoneNumber: String, shouldNavigateFurther: Boolean)

    @Skip
    fun openVerification(phoneNumber: String, shouldNavigateFurther: Boolean)

    @Skip
    fun openSignUp(shouldNavigateFurther: Boolean)

    @AddToEndSingle
    fun setUpNoticeText()

    @AddToEndSingle
    fun hideDestinationBackButton()

    @AddToEndSingle
    fun showDestinationBackButton()
}
