/*
 * Supplies a fresh SubscriptionListerView$$State whenever a view state is requested for
 * SubscriptionListerPresenter.
 */
package ua.wellarix.ui.main.profile.subscription

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SubscriptionListerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? =
        `SubscriptionListerView$$State`()

}
