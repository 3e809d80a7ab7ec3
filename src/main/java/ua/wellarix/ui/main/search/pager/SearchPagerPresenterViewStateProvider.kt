/*
 * Gives moxy a new SearchPagerView$$State as the view state for SearchPagerPresenter.
 */
package ua.wellarix.ui.main.search.pager

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SearchPagerView$$State`()
}
