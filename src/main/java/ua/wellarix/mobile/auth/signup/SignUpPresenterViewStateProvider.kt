/*
 * Gives Moxy a new SignUpView$$State each time a view state for SignUpPresenter is requested.
 */
package ua.wellarix.mobile.auth.signup

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SignUpPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> {
		return `SignUpView$$State`()
	}
}
