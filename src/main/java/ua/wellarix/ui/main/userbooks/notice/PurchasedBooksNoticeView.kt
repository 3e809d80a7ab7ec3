/*
 * Declares the notice view's own calls (OK and cancel button text as string resource ids, hiding
 * the cancel button, dismissal), each with its Moxy command strategy.
 */
package ua.wellarix.ui.main.userbooks.notice

import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface PurchasedBooksNoticeView: BaseMvpView {

    @AddToEndSingle
    fun setOkBtnText(@StringRes text: Int)

    @Skip
    fun dismiss()

    @AddToEndSingle
    fun hideCancelBtnText()

    @AddToEndSingle
    fun setCancelBtnText(@StringRes text: Int)
}
