package ua.wellarix.mobile.bookmark.lister

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `BookmarkListerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new state instance on every call, so none is shared.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BookmarkListerView$$State`()
    }
}
