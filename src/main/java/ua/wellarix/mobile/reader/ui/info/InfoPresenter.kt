/*
 * Drives the info screen's chrome: on first attach it shows the toolbar, hides the bottom bar and
 * titles the screen with the contents string, then retitles it whenever the fragment reports a
 * selected pager page.
 */
package ua.wellarix.mobile.reader.ui.info

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.ui.info.adapter.InfoAdapter

@InjectViewState
class InfoPresenter @Inject constructor() : BaseMvpPresenter<InfoView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.hideBottomBar()
        viewState.setToolbarTitle(R.string.contents)
    }

    fun viewPagerPageSelected(position: Int) {
        // Positions match the adapter's pager types; any position besides content and bookmark
        // falls to notes.
        when(position) {
            InfoAdapter.Companion.InfoPagerType.CONTENT.position -> viewState.setToolbarTitle(R.string.contents)
            InfoAdapter.Companion.InfoPagerType.BOOKMARK.position -> viewState.setToolbarTitle(R.string.bookmarks)
            else -> viewState.setToolbarTitle(R.string.notes)
        }
    }
}
