/*
 * Gives Moxy a new PopularView$$State each time it requests the presenter's view state.
 */
package ua.wellarix.ui.main.popular.lister

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PopularPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PopularView$$State`()

}
