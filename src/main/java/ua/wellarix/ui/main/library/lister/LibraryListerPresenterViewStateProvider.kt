/*
 * Supplies Moxy with a new LibraryListerView$$State instance as the view state for
 * LibraryListerPresenter.
 */
package ua.wellarix.ui.main.library.lister

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LibraryListerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `LibraryListerView$$State`()
}
