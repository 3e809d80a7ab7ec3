/*
 * Gives Moxy a new `WebView$$State` each time WebPresenter's view state is requested.
 */
package ua.wellarix.mobile.web

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WebPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `WebView$$State`()
    }
}
