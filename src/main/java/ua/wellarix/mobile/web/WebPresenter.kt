/*
 * Keeps the URL to open. On the first view attach it shows the toolbar, hides the bottom bar and
 * asks the view to load that URL.
 */
package ua.wellarix.mobile.web

import javax.inject.Inject
import moxy.InjectViewState
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter

@InjectViewState
class WebPresenter @Inject constructor(
) : BaseMvpPresenter<WebView>() {

    private var linkUrl: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showToolbar()
        viewState.hideBottomBar()
        // If setUrl was not called before attach, nothing loads. A later setUrl does not start a
        // load by itself.
        linkUrl?.let {
            viewState.loadUrl(it)
        }
    }

    fun setUrl(url: String) {
        linkUrl = url
    }
}
