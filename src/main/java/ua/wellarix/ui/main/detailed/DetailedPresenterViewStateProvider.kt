/*
 * Gives Moxy a new DetailedView state on each call, which stores and replays the view commands.
 */
package ua.wellarix.ui.main.detailed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailedView$$State`()
}
