package ua.wellarix.mobile.reader.ui.info

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the InfoViewState that Moxy places between InfoPresenter and InfoView.
 */
class InfoPresenterViewStateProvider : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = InfoViewState()
}
