/*
 * Adds four view commands to BaseMvpView, each marked Skip so it reaches only views attached at
 * call time.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist

import moxy.viewstate.strategy.alias.Skip
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface UserBooksPagerView : BaseMvpView {

    @Skip fun checkAuthState()

    @Skip fun openAuthInclusive()

    @Skip fun showGuestWarningSnackBar()

    @Skip fun openPurchasedBooksNotice()
}
