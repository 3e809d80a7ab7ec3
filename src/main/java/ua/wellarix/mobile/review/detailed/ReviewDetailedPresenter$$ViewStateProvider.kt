package ua.wellarix.mobile.review.detailed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider and the view state by their generated names
open class `ReviewDetailedPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state object on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ReviewDetailedView$$State`()
}
