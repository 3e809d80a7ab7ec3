/*
 * Maps taps on the reader widget to page turns or to toggling navigation once the base listener
 * declines them, and reports every tap as consumed.
 */
package ua.wellarix.mobile.reader.util

import android.graphics.Point

import org.zenvovel.util.PageIndex

import ua.wellarix.mobile.reader.widget.WellarixTextWidget

class WellarixGestureListener(private val widget: WellarixTextWidget) : GestureListenerImpl(widget) {
    override fun onTap(pt: Point): Boolean {
        if (super.onTap(pt)) {
            return true
        }

        // Left third turns back, middle third toggles navigation, right third turns forward
        when {
            pt.x <= widget.width / 3 -> widget.startAnimatedScrolling(PageIndex.previous)
            // With a width of 900, x ≤ 300 turns back, x < 600 is the middle, and any larger x
            // turns forward. Integer division rounds each bound down.
            pt.x < 2 * widget.width / 3 -> {
                if (!widget.hasSearchResults()) {
                    widget.showHideNavigation()
                }
            }
            else -> widget.startAnimatedScrolling(PageIndex.next)
        }

        return true
    }
}
