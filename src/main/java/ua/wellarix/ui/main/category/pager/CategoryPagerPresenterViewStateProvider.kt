package ua.wellarix.ui.main.category.pager

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by name: presenter class name + "$$ViewStateProvider"
class `CategoryPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a new state object, so no command list is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> =
        `CategoryPagerView$$State`()
}
