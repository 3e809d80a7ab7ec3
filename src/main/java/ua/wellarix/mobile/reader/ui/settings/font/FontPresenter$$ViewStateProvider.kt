/*
 * Gives Moxy the FontView state object that FontPresenter's viewState calls go through.
 */
package ua.wellarix.mobile.reader.ui.settings.font

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FontPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FontView$$State`()
    }
}
