/*
 * Declares the commands a reader presenter can send to its screen, each marked with a Moxy
 * strategy alias that decides whether the call is kept for replay. Calls marked @AddToEndSingle
 * describe lasting screen state, such as titles, colours, panel visibility and brightness, and are
 * kept so a screen that attaches later is brought up to date. Calls marked @Skip are one-off
 * actions, such as navigation, search steps or text sharing, and reach only screens attached at
 * the moment of the call. The state class in ReaderViewState.kt implements every method here and
 * routes each call according to its alias.
 */
package ua.wellarix.mobile.reader.ui.reader

import android.graphics.Rect
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip
import org.zenvovel.book.Book
import org.zenvovel.text.Position
import ua.wellarix.mobile.base.mvp.BaseMvpView
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity

/**
 * Extends BaseMvpView, so the state class must also forward the toolbar, message, keyboard and
 * media members that ReaderView inherits, each with its own strategy.
 */
interface ReaderView : BaseMvpView {
    @Skip fun closeReader()
    @Skip fun setPreviewResult(productId: String)
    @Skip fun showKeyboard()
    @Skip fun reloadNotes()
    @Skip fun addToNotes()
    
    /**
     * Title, colour and background setters are kept for replay, and a repeated call replaces the
     * earlier queued one, so a screen that attaches late sees only the latest value.
     */
    @AddToEndSingle fun setBookPreviewTitle(title: String)
    @AddToEndSingle fun setBookTitle(title: String)
    @AddToEndSingle fun setInfoWindowTextColor(@ColorRes colorResource: Int)
    @AddToEndSingle fun setInfoWindowBackground(@DrawableRes drawableResource: Int)
    /**
     * Page turns are skipped: turns requested while no screen is attached are neither counted nor
     * replayed.
     */
    @Skip fun scrollPageForward()
    @Skip fun scrollPageBackward()
    @Skip fun checkBookReviewState()
    @Skip fun checkBookPreviewLimit()
    @Skip fun saveBookProgressAnalytics()
    /**
     * Unlike the info-window colour setters above, this is skipped, so an info window requested
     * while no screen is attached is never shown.
     */
    @Skip fun showInfoWindow(@StringRes textResource: Int, @DrawableRes drawableResource: Int?, @ColorRes drawableColor: Int)
    @AddToEndSingle fun setBookProgressBarColors(@ColorRes progressResource: Int, @ColorRes progressBackgroundResource: Int, @ColorRes progressTextResource: Int, @ColorRes progressWrapperBackgroundColor: Int)
    @AddToEndSingle fun updateBookProgress()
    @Skip fun setReaderPage(position: Int)
    @AddToEndSingle fun setPageNotBookmarked(@ColorRes drawableColor: Int)
    @AddToEndSingle fun setPageBookmarked(@ColorRes drawableColor: Int)
    @Skip fun checkBookmarkState()
    @Skip fun browseText(selectedText: String)
    @Skip fun copyText(selectedText: String)
    @Skip fun shareText(selectedText: String, bookId: String, bookTitle: String)
    @Skip fun performReaderSearch(query: String)
    @AddToEndSingle fun updateSearchPanelButtonsState()
    @AddToEndSingle fun hideSearchPanel()
    @AddToEndSingle fun showSearchPanel()
    @Skip fun searchInText(query: String)
    @AddToEndSingle fun setMenuItemsColor(@ColorRes colorResource: Int)
    @AddToEndSingle fun showMenuItems()
    @AddToEndSingle fun hideMenuItems()
    @Skip fun hideToolbarSearch()
    @Skip fun showToolbarSearch(searchQuery: String)
    @Skip fun readerFindClosest()
    @Skip fun readerFindPrevious()
    @Skip fun readerFindNext()
    @Skip fun clearReaderSearchResults()
    @Skip fun clearReaderSelections()
    @AddToEndSingle fun showSystemUI()
    @AddToEndSingle fun hideSystemUI()
    @AddToEndSingle fun hideSelectionPanel()
    @AddToEndSingle fun showSelectionPanel(selectionRects: List<Rect>)
    @AddToEndSingle fun showReaderProgress()
    @AddToEndSingle fun hideReaderProgress()
    @Skip fun invalidateMenuItems()
    @Skip fun invalidateReaderView()
    @Skip fun openInfo(tableOfContentEntity: BookEntity)
    @Skip fun openSettings()
    @Skip fun openReviewUpdate(productId: String, productTitle: String)
    @Skip fun showReviewNotification(productId: String, productTitle: String)
    @Skip fun unregisterBroadcasts()
    @Skip fun registerBroadcasts()
    @Skip fun removeScreenAlwaysOnFlag()
    @Skip fun addScreenAlwaysOnFlag()
    @Skip fun navigateBookToPosition(position: Position)
    @Skip fun setSelectionBackgroundColor(@ColorRes colorResource: Int)
    @Skip fun setTextFontFamily(family: String)
    @Skip fun setTextFontSize(size: Int)
    /**
     * Among the text and screen settings at the end of the interface, only brightness is kept for
     * replay; the font, text colour, selection and background setters reach only screens attached
     * when called.
     */
    @AddToEndSingle fun changeScreenBrightness(value: Int)
    @Skip fun setTextColor(rgbColor: Long)
    @Skip fun setBackgroundColor(@ColorRes colorResource: Int)
    /**
     * Skipped, so the Book reaches only screens attached at the time of the call.
     */
    @Skip fun setBook(book: Book)
}
