package ua.wellarix.ui.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name.
open class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a fresh state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MainView$$State`()
}
