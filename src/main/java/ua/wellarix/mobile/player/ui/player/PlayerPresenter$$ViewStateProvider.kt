package ua.wellarix.mobile.player.ui.player

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy resolves this provider by the presenter's class name.
open class `PlayerPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a fresh state instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `PlayerView$$State`()
}
