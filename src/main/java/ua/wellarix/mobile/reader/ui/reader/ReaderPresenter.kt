/*
 * Presenter for the book reader screen: it turns user actions and callbacks from the reading
 * widget (WellarixWidgetConnector) into calls on a Moxy ReaderView. setBookInfo must run before
 * the first view attach, because onFirstViewAttach loads the book from bookLocalPath and bookId.
 * Font, font size and theme come from ReaderSettingsInteractor and are applied again on every
 * attachView. Widget Position and Bookmark objects are converted to BookPage and BookNote through
 * the injected mapping functions before any interactor call. Interactor results arrive as Either,
 * and Left is ignored almost everywhere. Private flags track navigation, toolbar search and
 * search-panel state, and the show/hide helpers keep those flags in step with the view.
 */
package ua.wellarix.mobile.reader.ui.reader

import android.content.Context
import android.graphics.Rect
import android.view.KeyEvent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import org.zenvovel.book.BookLoader
import org.zenvovel.book.Bookmark
import org.zenvovel.book.HighlightingStyle
import org.zenvovel.text.FixedPosition
import org.zenvovel.text.Position
import org.zenvovel.text.widget.TextBookController
import org.zenvovel.util.ColorUtil
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.Font
import ua.wellarix.mobile.domain.enums.ReaderTheme
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.book.BookNotLoadingError
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity
import ua.wellarix.mobile.reader.util.extension.transferHexToReaderColor
import ua.wellarix.mobile.reader.widget.WellarixWidgetConnector

/**
 * The four constructor function parameters convert between widget types (Position, FixedPosition,
 * Bookmark) and domain entities (BookPage, BookNote), in both directions.
 */
@Suppress("TooManyFunctions")
@InjectViewState
class ReaderPresenter @Inject constructor(
    @ApplicationContext private val context: Context,
    private val settingsInteractor: ReaderSettingsInteractor,
    private val mapPositionDto: (BookPage) -> FixedPosition,
    private val mapBookPageDto: (Position) -> BookPage,
    private val mapBookmarkDto: (Bookmark) -> BookNote,
    private val mapNotesDto: (List<BookNote>) -> List<Bookmark>
) : BaseMvpPresenter<ReaderView>(),
    WellarixWidgetConnector {

    /**
     * Set only by setBookInfo. When true, loadBookPosition returns null, checkBookPreviewLimit may
     * close the reader, the review prompt is suppressed, and setBookTitle shows the preview title.
     */
    private var isPreview = false
    /**
     * Starts true to match the showReaderNavigation call in onFirstViewAttach; showHideNavigation
     * chooses its branch from this flag.
     */
    private var isNavigationActive = true
    /**
     * True while the toolbar search field is open; restoreSearchState re-applies this state to a
     * recreated view.
     */
    private var isSearchActive = false
    /**
     * Set only when a search finds results. hideSearchPanel acts only while it is true, so a
     * second call does nothing.
     */
    private var isSearchNavigationActive = false
    /**
     * Once set, it is never reset, so the review prompt fires at most once per presenter instance.
     */
    private var isBookReviewOpened = false
    private var bookTitle = String.EMPTY
    private var bookId = String.EMPTY
    private var libraryId = String.EMPTY
    private var bookLocalPath = String.EMPTY
    /**
     * Sent with every saved position in saveBookPosition and changed only through
     * setBookProgressPercentage.
     */
    private var bookProgressPercentage = 0
    /**
     * Where hideSearchPanel navigates back to; when null, the book stays where the search left it.
     */
    private var preSearchPosition: Position? = null
    /**
     * Written back into the search field by showToolbarSearch, and cleared whenever search is
     * closed.
     */
    private var searchQuery = String.EMPTY

    /**
     * The interactor toggles the bookmark. Right carries true when the page is now bookmarked and
     * false when the bookmark was removed; Left produces no feedback at all.
     */
    private fun addRemoveBookmark(bookId: String, position: Position, chapterName: String?) {
        launch {
            val bookPage = mapBookPageDto(position).apply { title = chapterName }
            val either = settingsInteractor.addRemoveBookBookmark(bookId, bookPage)

            when {
                either is Either.Left -> {
                }

                either is Either.Right -> {
                    val isPageBookmarked: Boolean = either.b
                    if (isPageBookmarked) {
                        // Vibration happens only when a bookmark is added, not when one is
                        // removed.
                        viewState.vibrate()
                        viewState.showInfoWindow(
                            R.string.page_added_to_bookmarks,
                            R.drawable.ic_bookmarked,
                            when (settingsInteractor.readerTheme) {
                                ReaderTheme.BLACK -> R.color.color_white
                                else -> R.color.color_black
                            }
                        )
                        pageBookmarked()
                    } else {
                        viewState.showInfoWindow(
                            R.string.page_removed_from_bookmarks,
                            R.drawable.ic_bookmark,
                            when (settingsInteractor.readerTheme) {
                                ReaderTheme.BLACK -> R.color.color_white
                                else -> R.color.color_black
                            }
                        )
                        pageNotBookmarked()
                    }
                }
            }
        }
    }

    /**
     * hideToolbarSearch runs first and calls showMenuItems, so the hideMenuItems call at the end
     * decides the final state: menu items hidden. Hiding navigation therefore also closes search
     * entry and clears the query.
     */
    private fun hideReaderNavigation() {
        isNavigationActive = false
        hideToolbarSearch()
        viewState.hideReaderProgress()
        viewState.hideSystemUI()
        viewState.hideToolbar()
        viewState.hideMenuItems()
    }

    private fun hideToolbarSearch() {
        isSearchActive = false
        searchQuery = String.EMPTY
        viewState.showMenuItems()
        viewState.hideToolbarSearch()
        viewState.hideKeyboard()
        viewState.hideSystemUI()
    }

    /**
     * Any exception, including a bookId that does not parse as a Long, is caught and shown as a
     * BookNotLoadingError message.
     */
    private fun loadBook() {
        launch {
            try {
                val book = BookLoader.fromFile(bookLocalPath, context, bookId.toLong())
                viewState.setBook(book)
                viewState.invalidateReaderView()
            } catch (ex: Throwable) {
                checkFailure(BookNotLoadingError)
            }
        }
    }

    /**
     * The icon tint is white on the BLACK theme and black on every other theme. pageNotBookmarked
     * and addRemoveBookmark use the same rule.
     */
    private fun pageBookmarked() {
        viewState.setPageBookmarked(
            when (settingsInteractor.readerTheme) {
                ReaderTheme.BLACK -> R.color.color_white
                else -> R.color.color_black
            }
        )
    }

    private fun pageNotBookmarked() {
        viewState.setPageNotBookmarked(
            when (settingsInteractor.readerTheme) {
                ReaderTheme.BLACK -> R.color.color_white
                else -> R.color.color_black
            }
        )
    }

    /**
     * bookProgressPercentage is saved together with the position. The result is discarded in both
     * branches.
     */
    private fun saveBookPosition(position: Position, bookId: String) {
        launch {
            val bookPage = mapBookPageDto(position)
            val either = settingsInteractor.saveBookPosition(bookId, bookPage, bookProgressPercentage)

            when {
                either is Either.Left -> {
                }

                either is Either.Right -> {
                }
            }
        }
    }

    /**
     * Text colour is passed as a packed RGB value from ColorUtil, while the other colours are
     * resource ids. The last progress-bar colour is the same background resource used for the page
     * and toolbar.
     */
    private fun setBlackThemeColors() {
        val color = R.color.color_reader_black_theme_background
        viewState.setBackgroundColor(color)
        viewState.setTextColor(ColorUtil.fromRgb(255, 255, 255))
        viewState.setSelectionBackgroundColor(R.color.color_reader_black_theme_highlight)
        viewState.setToolbarColor(color)
        viewState.setInfoWindowBackground(R.drawable.info_window_background_black)
        viewState.setInfoWindowTextColor(R.color.color_white)
        viewState.setBookProgressBarColors(
            R.color.color_seek_bar_background,
            R.color.color_reader_black_theme_progress_background,
            R.color.color_white_60_percent_transparent,
            color
        )
        viewState.setToolbarTheme(R.style.Theme_Wellarix_Toolbar_Dark)
    }

    /**
     * Used on detach. It sets the toolbar to white with the light style whatever the current
     * reader theme is.
     */
    private fun setDefaultThemeColors() {
        viewState.setToolbarColor(R.color.color_white)
        viewState.setToolbarTheme(R.style.Theme_Wellarix_Toolbar_Light)
    }

    /**
     * Passes the stored values directly. Each handler falls back to storage only for negative
     * input, so these calls apply exactly what is stored.
     */
    private fun setUpReaderSettings() {
        fontChanged(settingsInteractor.readerFontId)
        fontSizeChanged(settingsInteractor.readerFontSize)
        themeChanged(settingsInteractor.readerTheme.type)
    }

    private fun setWhiteThemeColors() {
        val color = R.color.color_white
        viewState.setBackgroundColor(color)
        viewState.setTextColor(ColorUtil.fromRgb(0, 0, 0))
        viewState.setSelectionBackgroundColor(R.color.color_yellow)
        viewState.setToolbarColor(color)
        viewState.setInfoWindowBackground(R.drawable.info_window_background_white)
        viewState.setInfoWindowTextColor(R.color.color_black)
        viewState.setBookProgressBarColors(
            R.color.color_reader_black_theme_background,
            R.color.color_seek_bar_background,
            R.color.color_secondary_text_40_percent_transparent,
            color
        )
        viewState.setToolbarTheme(R.style.Theme_Wellarix_Toolbar_Light)
    }

    private fun setYellowThemeColors() {
        val color = R.color.color_reader_yellow_theme_background
        viewState.setBackgroundColor(color)
        viewState.setTextColor(ColorUtil.fromRgb(0, 0, 0))
        viewState.setSelectionBackgroundColor(R.color.color_reader_highlight)
        viewState.setToolbarColor(color)
        viewState.setInfoWindowBackground(R.drawable.info_window_background_yellow)
        viewState.setInfoWindowTextColor(R.color.color_black)
        viewState.setBookProgressBarColors(
            R.color.color_reader_black_theme_background,
            R.color.color_seek_bar_background,
            R.color.color_secondary_text_40_percent_transparent,
            color
        )
        viewState.setToolbarTheme(R.style.Theme_Wellarix_Toolbar_Light)
    }

    /**
     * Clears search results and selections, so showing navigation always discards highlighted
     * search hits and selected text.
     */
    private fun showReaderNavigation() {
        isNavigationActive = true
        viewState.showReaderProgress()
        viewState.hideSystemUI()
        viewState.clearReaderSearchResults()
        viewState.clearReaderSelections()
        viewState.showToolbar()
        viewState.showMenuItems()
    }

    /**
     * Refills the field with the saved searchQuery. This path shows the system UI, while the hide
     * paths hide it again.
     */
    private fun showToolbarSearch() {
        isSearchActive = true
        viewState.hideMenuItems()
        viewState.showToolbarSearch(searchQuery)
        viewState.showKeyboard()
        viewState.showSystemUI()
    }

    fun addToNotesClicked() {
        viewState.addToNotes()
    }

    /**
     * Runs on every attach, including after view recreation, so settings and window flags are
     * applied again each time. detachView undoes the flags and broadcast registration.
     */
    override fun attachView(view: ReaderView) {
        super.attachView(view)
        viewState.hideSystemUI()
        viewState.registerBroadcasts()
        viewState.addScreenAlwaysOnFlag()
        viewState.drawFragmentsBelowStatusBar()
        setUpReaderSettings()
    }

    /**
     * Moves the reader to the page from the progress control, then asks the view to refresh its
     * progress display.
     */
    fun bookProgressUpdated(progress: Int) {
        viewState.setReaderPage(progress)
        updateBookProgress()
    }

    /**
     * Does nothing if either argument is null.
     */
    fun bookmarkClicked(bookId: String?, position: Position?, chapterName: String?) {
        if (bookId != null && position != null) {
            addRemoveBookmark(bookId, position, chapterName)
        }
    }

    fun brightnessChanged(value: Int) = viewState.changeScreenBrightness(value)

    fun browseSelectedTextClicked(selectedText: String) {
        viewState.browseText(selectedText)
    }

    /**
     * Only refreshes the bookmark icon. Nothing changes if the lookup fails or either argument is
     * null.
     */
    fun checkBookBookmarkState(position: Position?, bookId: String?) {
        if (position != null && bookId != null) {
            launch {
                val bookPage = mapBookPageDto(position)
                val either = settingsInteractor.isBookPositionBookmarked(bookId, bookPage)

                when {
                    either is Either.Left -> {
                    }

                    either is Either.Right -> {
                        val isPositionBookmarked: Boolean = either.b
                        if (isPositionBookmarked) {
                            pageBookmarked()
                        } else {
                            pageNotBookmarked()
                        }
                    }
                }
            }
        }
    }

    /**
     * The check runs on the main thread. The reader closes once progress is strictly greater than
     * 5% of pagesCount. Example: with 200 pages the limit is 10.0, so progress 11 closes the
     * reader and progress 10 does not.
     */
    fun checkBookPreviewLimit(progress: Int, pagesCount: Int) {
        launch {
            withContext(Dispatchers.Main) {
                if (isPreview && progress > pagesCount * PREVIEW_LIMIT) {
                    viewState.setPreviewResult(bookId)
                    viewState.closeReader()
                }
            }
        }
    }

    /**
     * Fires when progress reaches or passes pagesCount, and only outside preview mode. The
     * isBookReviewOpened flag is set before the view calls so the prompt cannot fire again.
     */
    fun checkBookReviewState(progress: Int, pagesCount: Int) {
        launch {
            withContext(Dispatchers.Main) {
                if (!isPreview && !isBookReviewOpened && progress >= pagesCount) {
                    isBookReviewOpened = true
                    viewState.showReviewNotification(bookId, bookTitle)
                    viewState.openReviewUpdate(bookId, bookTitle)
                }
            }
        }
    }

    fun checkBookmarkState() {
        viewState.checkBookmarkState()
    }

    /**
     * Only BookNotLoadingError produces a message; any other Failure is silently ignored.
     */
    fun checkFailure(failure: Failure) {
        when (failure) {
            is BookNotLoadingError -> viewState.showError(R.string.book_loading_errror)
            else -> {
            }
        }
    }

    fun clearSearchClicked() {
        viewState.clearReaderSearchResults()
    }

    fun contentsBtnClicked(tableOfContentEntity: BookEntity) {
        viewState.openInfo(tableOfContentEntity)
    }

    fun copySelectedTextClicked(selectedText: String) {
        viewState.copyText(selectedText)
        viewState.showMessage(R.string.text_copied)
    }

    /**
     * The view calls happen before super.detachView, while the view is still attached, and they
     * undo the window changes made in attachView.
     */
    override fun detachView(view: ReaderView) {
        viewState.showSystemUI()
        viewState.unregisterBroadcasts()
        viewState.removeScreenAlwaysOnFlag()
        viewState.hideKeyboard()
        setDefaultThemeColors()
        viewState.drawFragmentsBelowToolbar()
        super.detachView(view)
    }

    fun findNextClicked() {
        viewState.readerFindNext()
    }

    fun findPreviousClicked() {
        viewState.readerFindPrevious()
    }

    /**
     * A negative id means "use the stored font". For example, -1 loads readerFontId. If loading
     * fails, the current font is kept.
     */
    fun fontChanged(id: Long) {
        launch {
            val fontId = if (id >= 0) id else settingsInteractor.readerFontId
            val either = settingsInteractor.loadFontById(fontId)

            when {
                either is Either.Left -> {
                }

                either is Either.Right -> {
                    val font: Font = either.b
                    viewState.setTextFontFamily(font.assetValue)
                    viewState.invalidateReaderView()
                }
            }
        }
    }

    /**
     * A negative size falls back to the stored readerFontSize.
     */
    fun fontSizeChanged(size: Int) {
        viewState.setTextFontSize(if (size >= 0) size else settingsInteractor.readerFontSize)
        viewState.invalidateReaderView()
    }

    /**
     * Returns the book to the position saved before the search, if there is one.
     */
    override fun hideSearchPanel() {
        if (isSearchNavigationActive) {
            isSearchNavigationActive = false
            viewState.hideSearchPanel()
            preSearchPosition?.let { viewState.navigateBookToPosition(it) }
        }
    }

    override fun hideSelectionPanel() {
        viewState.hideSelectionPanel()
    }

    /**
     * The notes are loaded on Dispatchers.Default, so the consumer is called on that background
     * thread. The consumer is never called if loading fails.
     */
    override fun iterateVisibleNotes(consumer: TextBookController.BookmarksConsumer, position: Position) {
        launch {
            withContext(Dispatchers.Default) {
                val bookPage = mapBookPageDto(position)
                val either = settingsInteractor.loadBookNotesByPage(bookId, bookPage)

                when {
                    either is Either.Left -> {
                    }

                    either is Either.Right -> {
                        val bookNotes: List<BookNote> = either.b
                        consumer.accept(mapNotesDto(bookNotes))
                    }
                }
            }
        }
    }

    /**
     * Unlike the other interactor calls here, this one is not wrapped in launch, so it runs on the
     * caller's thread and returns synchronously. Left maps to null.
     */
    override fun loadBookPosition(bookId: String): Position? {
        return if (isPreview) {
            null
        } else {
            when (val either = settingsInteractor.loadBookPosition(bookId)) {
                is Either.Left -> null
                is Either.Right -> mapPositionDto(either.b)
            }
        }
    }

    /**
     * Returns the theme type, which selects the matching entry from loadNotesHighlightStyles.
     */
    override fun loadNoteHighlightThemedStyleId() = settingsInteractor.readerTheme.type

    /**
     * Builds one style per theme, keyed by the theme's type. WHITE and YELLOW use identical
     * colours; BLACK differs only in the second colour.
     */
    override fun loadNotesHighlightStyles(): List<HighlightingStyle> {
        return listOf(
            HighlightingStyle(
                ReaderTheme.WHITE.type,
                0,
                ReaderTheme.WHITE.name,
                R.color.color_primary_dark.transferHexToReaderColor(context),
                R.color.color_hemingway.transferHexToReaderColor(context)
            ),
            HighlightingStyle(
                ReaderTheme.YELLOW.type,
                0,
                ReaderTheme.YELLOW.name,
                R.color.color_primary_dark.transferHexToReaderColor(context),
                R.color.color_hemingway.transferHexToReaderColor(context)
            ),
            HighlightingStyle(
                ReaderTheme.BLACK.type,
                0,
                ReaderTheme.BLACK.name,
                R.color.color_primary_dark.transferHexToReaderColor(context),
                R.color.color_reader_black_theme_highlight.transferHexToReaderColor(context)
            )
        )
    }

    /**
     * Runs once per presenter, unlike attachView. It relies on setBookInfo having already set
     * bookLocalPath and bookId.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.stopCurrentlyPlayingMedia()
        viewState.hideBottomBar()
        loadBook()
        showReaderNavigation()
    }

    /**
     * The three indices come back from another screen and are wrapped as a FixedPosition for
     * navigation.
     */
    fun pageResultReceived(paragraph: Int, element: Int, charIndex: Int) {
        viewState.navigateBookToPosition(FixedPosition(paragraph, element, charIndex))
    }

    override fun performSearch(textSearch: String) {
        viewState.performReaderSearch(textSearch)
    }

    /**
     * Refreshes the bookmark state first, then tints menu items black on the light themes and
     * white on BLACK. Any other theme leaves the colour unchanged.
     */
    fun requestMenuItemSettings() {
        viewState.checkBookmarkState()
        when (settingsInteractor.readerTheme) {
            ReaderTheme.WHITE, ReaderTheme.YELLOW -> viewState.setMenuItemsColor(R.color.color_black)
            ReaderTheme.BLACK -> viewState.setMenuItemsColor(R.color.color_white)
            else -> {
            }
        }
    }

    /**
     * Re-applies the remembered search state after the view is recreated.
     */
    fun restoreSearchState() {
        if (isSearchActive) showToolbarSearch() else hideToolbarSearch()
    }

    /**
     * Closes the reader only when the review belongs to the open book; reviewId is not used.
     */
    fun reviewResponse(productId: String?, reviewId: String?) {
        if (productId == bookId) viewState.closeReader()
    }

    /**
     * bookLength is the character count of contentDescription, and the value saved as progress is
     * bookLength times pagesCount. Example: 1200 characters and pagesCount 3 give 3600.0. The
     * result is discarded.
     */
    fun saveBookProgressAnalytics(contentDescription: String, pagesCount: Int) {
        launch {
            val bookLength = contentDescription.length.toFloat()
            val bookProgress = (bookLength * pagesCount)
            val either = settingsInteractor.saveBookProgressAnalytics(bookId, libraryId, bookProgress, bookLength)

            when {
                either is Either.Left -> {
                }

                either is Either.Right -> {
                }
            }
        }
    }

    /**
     * Bookmarks that are not visible are skipped. Notes reload only after a successful save.
     */
    override fun saveNote(bookmark: Bookmark) {
        launch {
            if (!bookmark.isVisible) return@launch

            val bookNote = mapBookmarkDto(bookmark)
            val either = settingsInteractor.addBookNote(bookId, bookNote)

            when {
                either is Either.Left -> {
                }

                either is Either.Right -> {
                    viewState.reloadNotes()
                }
            }
        }
    }

    /**
     * Toggles the toolbar search field open or closed.
     */
    fun searchBtnClicked() {
        if (!isSearchActive) showToolbarSearch() else hideToolbarSearch()
    }

    fun searchQueryChanged(query: String) {
        searchQuery = query
    }

    /**
     * When results are found, search-panel navigation is enabled and the view jumps to the closest
     * hit. Otherwise only a message is shown and no flags change.
     */
    fun searchResult(isResultFound: Boolean) {
        if (isResultFound) {
            isSearchNavigationActive = true
            viewState.showSearchPanel()
            viewState.readerFindClosest()
            viewState.updateSearchPanelButtonsState()
        } else {
            viewState.showMessage(R.string.text_search_not_found_message)
        }
    }

    /**
     * Must be called before onFirstViewAttach, which loads the book from these fields.
     */
    fun setBookInfo(id: String, libraryId: String, bookPath: String, isPreview: Boolean) {
        this.bookId = id
        this.libraryId = libraryId
        this.bookLocalPath = bookPath
        this.isPreview = isPreview
    }

    fun setBookProgressPercentage(progress: Int) {
        bookProgressPercentage = progress
    }

    /**
     * The title is also kept for sharing text and for the review prompt.
     */
    fun setBookTitle(title: String) {
        bookTitle = title
        if (isPreview) viewState.setBookPreviewTitle(title)
        else viewState.setBookTitle(title)
    }

    fun setPreSearchBookPosition(position: Position?) {
        preSearchPosition = position
    }

    fun settingsBtnClicked() {
        viewState.hideKeyboard()
        viewState.openSettings()
    }

    fun shareSelectedTextClicked(selectedText: String) {
        viewState.shareText(selectedText, bookId, bookTitle)
    }

    /**
     * Toggles the toolbar, progress bar and menu based on isNavigationActive.
     */
    override fun showHideNavigation() = if (isNavigationActive) hideReaderNavigation() else showReaderNavigation()

    /**
     * Navigation is hidden first so the selection panel appears over a bare page. A null list
     * becomes an empty list.
     */
    override fun showSelectionPanel(data: MutableList<Rect>?) {
        hideReaderNavigation()
        viewState.showSelectionPanel(data ?: emptyList())
    }

    /**
     * A null position does nothing. Otherwise the position is saved, and the view is asked to run
     * the analytics, preview-limit and review checks and then reload notes.
     */
    override fun storeBookPosition(position: Position?, bookId: String) {
        launch {
            withContext(Dispatchers.Main) {
                position?.let {
                    saveBookPosition(it, bookId)
                    viewState.saveBookProgressAnalytics()
                    viewState.checkBookPreviewLimit()
                    viewState.checkBookReviewState()
                    viewState.reloadNotes()
                }
            }
        }
    }

    /**
     * An empty query is ignored and leaves navigation as it is.
     */
    fun submitSearchClicked(query: String) {
        if (query.isNotEmpty()) {
            hideReaderNavigation()
            viewState.searchInText(query)
        }
    }

    /**
     * A negative type, or a type for which fromType returns null, falls back to the stored theme.
     * For example, -1 applies readerTheme. After the colours are set, the reader, menu items and
     * notes are refreshed so highlights match the new theme.
     */
    fun themeChanged(themeType: Int) {
        val theme = ReaderTheme.fromType(if (themeType >= 0) themeType else null)
        val selectedTheme =
            theme
                ?: settingsInteractor.readerTheme

        when (selectedTheme) {
            ReaderTheme.WHITE -> setWhiteThemeColors()
            ReaderTheme.YELLOW -> setYellowThemeColors()
            ReaderTheme.BLACK -> setBlackThemeColors()
            else -> {
            }
        }
        viewState.invalidateReaderView()
        viewState.invalidateMenuItems()
        viewState.reloadNotes()
    }

    /**
     * Called when the view has collapsed the search field itself. Unlike hideToolbarSearch, it
     * does not ask the view to hide the search field or the keyboard.
     */
    fun toolbarSearchCollapsed() {
        isSearchActive = false
        searchQuery = String.EMPTY
        viewState.hideSystemUI()
        viewState.showMenuItems()
    }

    fun updateBookProgress() = viewState.updateBookProgress()

    /**
     * Volume up pages backward and volume down pages forward; any other key code is ignored.
     */
    fun volumeBtnClicked(keyEvent: Int) {
        when (keyEvent) {
            KeyEvent.KEYCODE_VOLUME_UP -> viewState.scrollPageBackward()
            KeyEvent.KEYCODE_VOLUME_DOWN -> viewState.scrollPageForward()
        }
    }

    /**
     * Called after the widget's content changes. It refreshes the search buttons, the bookmark
     * icon and the progress display.
     */
    override fun widgetContentUpdated() {
        viewState.updateSearchPanelButtonsState()
        checkBookmarkState()
        updateBookProgress()
    }

    companion object {
        // Share of the pages a preview may be read before the reader closes
        private const val PREVIEW_LIMIT = 0.05f
    }
}
