/*
 * Declares the promo-code dialog's own view actions on top of BaseMvpView, each marked @Skip so it
 * is delivered once and never replayed.
 */
package ua.wellarix.mobile.promo.dialog

import moxy.viewstate.strategy.alias.Skip

import ua.wellarix.mobile.base.mvp.BaseMvpView

interface PromoCodeView : BaseMvpView {

    @Skip
    fun openAuthInclusive()

    @Skip
    fun showKeyboard()

    @Skip
    fun showPromoCodeAppliedMessage(libraryName: String)

    @Skip
    fun openLibrary(libraryId: String)

    @Skip
    fun dismiss()
}
