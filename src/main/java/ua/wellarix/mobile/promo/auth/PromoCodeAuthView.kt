/*
 * Declares what a presenter can ask the promo-code auth screen to do on top of BaseMvpView. The
 * annotation on each method picks its Moxy strategy: @Skip for one-time actions, and
 * @AddToEndSingle for state that is replayed when a view attaches.
 */
package ua.wellarix.mobile.promo.auth

import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface PromoCodeAuthView : BaseMvpView {
    @Skip
    fun openAuthInclusive()

    @AddToEndSingle
    fun hideSkipBtn()

    @AddToEndSingle
    fun showSkipBtn()

    @Skip
    fun navigateBack()

    @Skip
    fun showKeyboard()

    @AddToEndSingle
    fun setSignUpBtnAlpha(alpha: Float)

    @AddToEndSingle
    fun hidePromoCodeError()

    @AddToEndSingle
    fun showPromoCodeError(@StringRes error: Int)

    @Skip
    fun showPromoCodeAppliedMessage(libraryName: String)
}
