/*
 * Tells Moxy which view state class to build for SupportPresenter.
 */
package ua.wellarix.ui.main.profile.support

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SupportPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `SupportView$$State`()

}
