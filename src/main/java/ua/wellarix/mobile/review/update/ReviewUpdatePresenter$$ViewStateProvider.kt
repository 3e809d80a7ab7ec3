/*
 * Supplies Moxy with a new ReviewUpdateView$$State as the view state for ReviewUpdatePresenter.
 */
package ua.wellarix.mobile.review.update

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReviewUpdatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReviewUpdateView$$State`()
    }
}
