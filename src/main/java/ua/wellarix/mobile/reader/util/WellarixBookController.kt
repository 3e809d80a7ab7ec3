/*
 * Backs the book controller with a WellarixWidgetConnector. Reading position, visible bookmarks,
 * saved notes and highlight styles are loaded from or stored through the connector, with positions
 * keyed by the book id as a string. Without a connector, reads fall back to null, an empty list or
 * a default, and writes are dropped. Visited-link tracking, bookmark deletion and hidden bookmarks
 * are stubs that keep nothing and always answer false or empty.
 */
package ua.wellarix.mobile.reader.util

import android.content.Context

import org.zenvovel.book.Book
import org.zenvovel.book.Bookmark
import org.zenvovel.book.HighlightingStyle
import org.zenvovel.text.Position
import org.zenvovel.text.widget.TextBookController
import org.zenvovel.text.widget.TextWidget

import ua.wellarix.mobile.domain.enums.ReaderTheme
import ua.wellarix.mobile.reader.widget.WellarixTextWidget
import ua.wellarix.mobile.reader.widget.WellarixWidgetConnector

class WellarixBookController(
    context: Context,
    book: Book,
    private val widget: WellarixTextWidget,
    private val widgetConnector: WellarixWidgetConnector?,
) : TextBookController(context, book) {

    override fun position(): Position? = widgetConnector?.loadBookPosition(book.id.toString())

    override fun storePosition(position: Position?) {
        widgetConnector?.storeBookPosition(position, book.id.toString())
    }

    override fun iterateVisibleBookmarks(consumer: TextBookController.BookmarksConsumer) {
        widgetConnector?.let {
            // The main content's current position is read only when a connector exists, and it is
            // passed to the connector along with the consumer.
            val position = widget.currentPosition(TextWidget.ContentType.main)
            it.iterateVisibleNotes(consumer, position)
        }
    }

    override fun saveBookmark(bookmark: Bookmark) {
        widgetConnector?.saveNote(bookmark)
    }

    override fun deleteBookmark(bookmark: Bookmark) = Unit

    override fun isHyperlinkVisited(id: String): Boolean = false

    override fun markHyperlinkAsVisited(id: String) = Unit

    override fun hiddenBookmarks(): List<Bookmark> = emptyList()

    /**
     * If there is no connector, or it returns null, the default style id falls back to the type
     * value of the WHITE theme.
     */
    override fun defaultHighlightingStyleId(): Int = widgetConnector?.loadNoteHighlightThemedStyleId() ?: ReaderTheme.WHITE.type

    override fun highlightingStyles(): List<HighlightingStyle> = widgetConnector?.loadNotesHighlightStyles() ?: emptyList()
}
