package ua.wellarix.mobile.reader.ui.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the InfoView$$State that Moxy places between InfoPresenter and InfoView.
 */
class `InfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `InfoView$$State`()
}
