package ua.wellarix.mobile.promo.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its generated name.
class `PromoCodeAuthPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call creates a new state object.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PromoCodeAuthView$$State`()
}
