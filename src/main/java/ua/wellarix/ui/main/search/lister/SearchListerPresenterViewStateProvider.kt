/*
 * Supplies a new SearchListerView$$State as the view state for SearchListerPresenter.
 */
package ua.wellarix.ui.main.search.lister

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchListerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SearchListerView$$State`()
}
