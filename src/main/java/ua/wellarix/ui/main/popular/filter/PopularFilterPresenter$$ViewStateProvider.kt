/*
 * Gives Moxy a new PopularFilterView$$State on every getViewState call.
 */
package ua.wellarix.ui.main.popular.filter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PopularFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PopularFilterView$$State`()
}
