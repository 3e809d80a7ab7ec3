/*
 * Gives Moxy a fresh UserBooksPagerView$$State each time it asks for the pager presenter's view
 * state.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `UserBooksPagerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `UserBooksPagerView$$State`()
    }
}
