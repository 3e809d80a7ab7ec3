/*
 * View contract for the web screen, adding a queued loadUrl.
 */
package ua.wellarix.mobile.web

import moxy.viewstate.strategy.alias.AddToEndSingle
import ua.wellarix.mobile.base.mvp.BaseMvpView

interface WebView : BaseMvpView {

    @AddToEndSingle
    fun loadUrl(linkUrl: String)
}
