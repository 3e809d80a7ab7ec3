/*
 * Shows text in the info view and creates the view if needed. A null text never creates a view: it
 * only hides a cached view that is already visible, on the view's next UI pass.
 */
package ua.wellarix.mobile.reader.util.extension

import android.view.View
import org.zenvovel.text.widget.TextWidget
import ua.wellarix.mobile.base.widget.WellarixInfoView
import ua.wellarix.mobile.reader.R

fun TextWidget.showInfoWindow(text: String?) {
    if (text != null) {
        (findOrCreateView(R.id.info_view) as? WellarixInfoView)?.showInfo(text)
    } else {
        (findCachedView(R.id.info_view) as? WellarixInfoView)
            ?.takeIf { it.visibility == View.VISIBLE }
            ?.let { infoView ->
                infoView.post { infoView.visibility = View.GONE }
            }
    }
}
