/*
 * Supplies Moxy with a new LibraryAccessView state object whenever this presenter's view state is
 * requested.
 */
package ua.wellarix.ui.main.library.access

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LibraryAccessPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `LibraryAccessView$$State`()
    }
}
