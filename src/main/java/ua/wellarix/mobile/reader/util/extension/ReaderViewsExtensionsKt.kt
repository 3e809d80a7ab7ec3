/*
 * Look up views by id inside the widget's ConstraintLayout parent through ViewUtil. Both return
 * null when the parent is not a ConstraintLayout, including when there is no parent.
 */
package ua.wellarix.mobile.reader.util.extension

import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import org.zenvovel.text.widget.TextWidget
import org.zenvovel.util.ViewUtil

fun TextWidget.findCachedView(@IdRes viewId: Int): View? {
    return (parent as? ConstraintLayout)?.let { layout ->
        ViewUtil.findCachedView(layout, viewId)
    }
}

fun TextWidget.findOrCreateView(@IdRes viewId: Int): View? {
    return (parent as? ConstraintLayout)?.let { layout ->
        ViewUtil.findView(layout, viewId)
    }
}
