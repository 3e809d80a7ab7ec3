/*
 * Returns a new `SettingsView$$State` on each call, giving Moxy the view state for the settings
 * presenter.
 */
package ua.wellarix.mobile.reader.ui.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `SettingsPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SettingsView$$State`()
    }

}
