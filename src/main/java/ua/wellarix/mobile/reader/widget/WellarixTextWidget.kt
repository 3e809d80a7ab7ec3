/*
 * Adapts the reader library's text widget to the app. At construction it registers internal and
 * external hyperlink openers. It supplies its own gesture listener and book controller, and draws
 * selection handles and info text through the extension functions. Selection, search, navigation
 * and content-update events go to a WellarixWidgetConnector, which is set afterwards through
 * setWidgetConnector. The controller built in o takes whatever connector is current at that
 * moment, so a controller built before setWidgetConnector receives null.
 */
package ua.wellarix.mobile.reader.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Point
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.AttributeSet
import org.zenvovel.book.Book
import org.zenvovel.text.widget.TextBookController
import org.zenvovel.text.widget.TextWidget
import org.zenvovel.widget.GestureListener
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity
import ua.wellarix.mobile.reader.util.ExternalHyperlinkOpener
import ua.wellarix.mobile.reader.util.InternalHyperlinkOpener
import ua.wellarix.mobile.reader.util.WellarixBookController
import ua.wellarix.mobile.reader.util.WellarixGestureListener
import ua.wellarix.mobile.reader.util.extension.drawCursor
import ua.wellarix.mobile.reader.util.extension.showInfoWindow

class WellarixTextWidget : TextWidget {

    /**
     * Null until setWidgetConnector is called. Every use goes through ?., so calls made before
     * then do nothing.
     */
    private var widgetConnector: WellarixWidgetConnector? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        registerOpener(InternalHyperlinkOpener(this))
        registerOpener(ExternalHyperlinkOpener(this))
    }

    override fun a(): GestureListener {
        return WellarixGestureListener(this)
    }

    override fun c() {
        widgetConnector?.hideSelectionPanel()
    }

    override fun d() {
        widgetConnector?.hideSearchPanel()
    }

    override fun drawSelectionCursor(canvas: Canvas, pt: Point, startNotEnd: Boolean) {
        this@WellarixTextWidget.drawCursor(canvas = canvas, pt = pt, leftNotRight = startNotEnd)
    }

    override fun f(s: String?) {
        this@WellarixTextWidget.showInfoWindow(s)
    }

    /**
     * Builds the table of contents summary. Without a table of contents, the page map and path are
     * empty and the current reference is 0. A missing book leaves the title and id empty.
     */
    fun formBookTableOfContent(): BookEntity {
        val rootTreeNode = tableOfContents()
        val pageList = rootTreeNode?.let { pageMap(it) } ?: hashMapOf()
        return BookEntity(
            pageMap = pageList,
            bookTitle = book()?.title ?: String.EMPTY,
            currentPageReference = currentTOCReference() ?: 0,
            bookPath = rootTreeNode?.path ?: String.EMPTY,
            bookId = book()?.id?.toString() ?: String.EMPTY
        )
    }

    override fun g() {
        // Shows the selection panel only when selection data exists, and passes it the selection
        // rectangles.
        selectionData()?.let { data -> widgetConnector?.showSelectionPanel(data.rects) }
    }

    fun getCurrentChapterName(): String? {
        // Any Throwable raised during the lookup yields null instead of propagating.
        return try {
            val rootTreeNode = tableOfContents()
            return rootTreeNode?.findTreeByReference(currentTOCReference())
                ?.Text
        } catch (e: Throwable) {
            null
        }
    }

    override fun o(book: Book): TextBookController {
        return WellarixBookController(
            context = context,
            book = book,
            widget = this,
            widgetConnector = widgetConnector
        )
    }

    override fun onContentUpdated() {
        widgetConnector?.widgetContentUpdated()
    }

    @SuppressLint("MissingPermission")
    override fun performHapticFeedback(feedbackConstant: Int): Boolean {
        // Whatever feedbackConstant is, this plays a fixed 30 ms vibration instead of the view's
        // own haptics and always reports the feedback as handled.
        val vibrationDuration = 30L
        // API 31 and later go through VibratorManager, API 26 to 30 through Vibrator with a
        // VibrationEffect, and older versions through the plain duration call. A missing service
        // skips the vibration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager

            vibratorManager?.vibrate(
                CombinedVibration.createParallel(
                    VibrationEffect.createOneShot(
                        vibrationDuration,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            )
        } else {
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        vibrationDuration,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                vibrator?.vibrate(vibrationDuration)
            }
        }
        return true
    }

    override fun searchInText(pattern: String?) {
        // A null pattern is sent as an empty string.
        widgetConnector?.performSearch(pattern ?: String.EMPTY)
    }

    fun setWidgetConnector(connector: WellarixWidgetConnector) {
        widgetConnector = connector
    }

    fun showHideNavigation() {
        widgetConnector?.showHideNavigation()
    }
}
