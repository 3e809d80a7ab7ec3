/*
 * Callbacks that the text widget forwards its events to and hands to its book controller. They
 * cover the search, selection and navigation panels, per-book position storage keyed by the book
 * id string, and note highlight styles and note saving.
 */
package ua.wellarix.mobile.reader.widget

import android.graphics.Rect
import org.zenvovel.book.Bookmark
import org.zenvovel.book.HighlightingStyle
import org.zenvovel.text.Position
import org.zenvovel.text.widget.TextBookController

interface WellarixWidgetConnector {
    fun performSearch(textSearch: String)
    fun loadBookPosition(bookId: String): Position?
    fun storeBookPosition(position: Position?, bookId: String)
    fun showSelectionPanel(data: MutableList<Rect>?)
    fun hideSelectionPanel()
    fun widgetContentUpdated()
    fun hideSearchPanel()
    fun showHideNavigation()
    fun loadNotesHighlightStyles(): List<HighlightingStyle>
    fun loadNoteHighlightThemedStyleId(): Int
    fun iterateVisibleNotes(consumer: TextBookController.BookmarksConsumer, position: Position)
    fun saveNote(bookmark: Bookmark)
}
