/*
 * Gives Moxy a new UserWishlistBooksListerView$$State to keep and replay view commands for this
 * presenter.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `UserWishlistBooksListerPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UserWishlistBooksListerView$$State`()
}
