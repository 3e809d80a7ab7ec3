/*
 * Supplies Moxy with a new MultipleLibrariesListerView$$State as the presenter's view state
 * whenever asked.
 */
package ua.wellarix.ui.main.library.multiple

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `MultipleLibrariesListerPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `MultipleLibrariesListerView$$State`()
}
