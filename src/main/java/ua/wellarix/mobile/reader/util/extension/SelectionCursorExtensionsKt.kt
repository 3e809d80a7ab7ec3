/*
 * Draws a selection handle as a vertical bar capped by a circle, in the selection background
 * color, with its size scaled from screen density.
 */
package ua.wellarix.mobile.reader.util.extension

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import org.zenvovel.util.ColorUtil
import org.zenvovel.util.GlobalMetricsHelper
import org.zenvovel.widget.BaseWidget

fun BaseWidget.drawCursor(canvas: Canvas, pt: Point, leftNotRight: Boolean) {
    val paint = Paint()
    val color = colorProfile().selectionBackground.value
    // Nothing is drawn when the profile color is not a valid ARGB value.
    val res = if (ColorUtil.isValidArgb(color)) {
        Color.rgb(ColorUtil.red(color), ColorUtil.green(color), ColorUtil.blue(color))
    } else {
        return
    }
    paint.color = res
    val dpi: Int = GlobalMetricsHelper.instance(context).dpi()
    // Half-width of the bar. At 480 dpi expand is 4, which gives a bar 9 pixels wide and 121
    // pixels tall, and a circle of radius 24.
    val expand: Int = dpi / 120

    // draw left/right cursor begin
    var cursorX: Int = pt.x
    val cursorY: Int = pt.y

    // Moves the bar expand+1 pixels left for the start handle or right for the end handle. The
    // circle then sits on the bar's top end for the start handle and on its bottom end for the end
    // handle.
    cursorX = if (leftNotRight) cursorX - expand - 1 else cursorX + expand + 1

    canvas.drawRect(
        (cursorX - expand).toFloat(),
        (cursorY - dpi / 8).toFloat(),
        (cursorX + expand + 1).toFloat(),
        (cursorY + dpi / 8 + 1).toFloat(),
        paint
    )
    // draw left/right cursor end

    // draw circle for cursor begin
    canvas.drawCircle(
        cursorX.toFloat(),
        (if (leftNotRight) pt.y - dpi / 8 else pt.y + dpi / 8).toFloat(),
        (expand * 6).toFloat(),
        paint
    )
    // draw circle for cursor end
}
