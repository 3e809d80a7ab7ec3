package ua.wellarix.mobile.reader.ui.info.content

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by its class name.
open class `ContentPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a fresh state that replays commands to reattached views.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ContentView$$State`()
}
