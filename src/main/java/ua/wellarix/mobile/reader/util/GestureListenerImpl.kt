package ua.wellarix.mobile.reader.util

import android.graphics.Point
import org.zenvovel.text.widget.TextWidget
import org.zenvovel.widget.GestureListener

/**
 * Taps the text itself handles: a tap while text is selected only clears the selection, and a tap
 * on a link opens it through the widget's registered openers. Any other tap is left to subclasses.
 */
open class GestureListenerImpl(private val widget: TextWidget) : GestureListener {

    override fun onTap(point: Point): Boolean {
        if (widget.selectionData() != null) {
            widget.clearSelection()
            return true
        }

        val region = widget.findRegion(point) ?: return false
        widget.openEntity(region)
        return true
    }
}
