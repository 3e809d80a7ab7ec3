/*
 * Moxy view state provider that returns a new UserBooksListerView$$State on each call.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UserBooksListerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `UserBooksListerView$$State`()
}
