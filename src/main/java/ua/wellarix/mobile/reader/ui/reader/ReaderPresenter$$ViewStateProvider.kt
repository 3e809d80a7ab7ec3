package ua.wellarix.mobile.reader.ui.reader

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name.
open class `ReaderPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a fresh state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ReaderView$$State`()
}
