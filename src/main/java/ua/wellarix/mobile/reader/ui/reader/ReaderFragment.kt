/*
 * Hosts the book text widget and acts as the Moxy view for ReaderPresenter. User input from the
 * toolbar menu, search view, search and selection panels, seek bar, fragment results and five
 * app-wide broadcasts is forwarded to the presenter. The presenter calls back through the
 * ReaderView methods to change the widget, colours, menu icons, panels and system UI. The
 * presenter is created with the navigation arguments before any callback runs. The menu item
 * fields stay null until onCreateOptionsMenu, so menu-related callbacks do nothing before then.
 */
package ua.wellarix.mobile.reader.ui.reader

import android.app.SearchManager
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applySystemWindowInsetsToPadding
import java.util.Locale
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import org.zenvovel.book.Book
import org.zenvovel.text.Position
import org.zenvovel.text.widget.TextWidget
import org.zenvovel.util.PageIndex
import org.zenvovel.view.options.ViewOptions
import ua.wellarix.mobile.base.util.setUpSearchViewBackground
import ua.wellarix.mobile.base.util.setUpSearchViewIcons
import ua.wellarix.mobile.base.util.setUpSearchViewTextStyle
import ua.wellarix.mobile.base.util.setSearchableInfo
import ua.wellarix.mobile.domain.enums.NotificationType
import ua.wellarix.mobile.domain.exception.book.BookNotLoadingError
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.notification.util.createNotificationId
import ua.wellarix.mobile.notification.util.formNavigationPendingIntent
import ua.wellarix.mobile.notification.util.formNotification
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.databinding.FragmentReaderBinding
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity
import ua.wellarix.mobile.reader.util.extension.hideSystemUI
import ua.wellarix.mobile.reader.util.extension.showInfoWindow
import ua.wellarix.mobile.reader.util.extension.showSystemUI
import ua.wellarix.mobile.reader.util.extension.transferHexToReaderColor

/**
 * Hilt builds the generated base class and injects the fields. The layout id passed to it is the
 * one the view binding below binds to.
 */
@AndroidEntryPoint
class ReaderFragment :
    Hilt_ReaderFragment(R.layout.fragment_reader),
    ReaderView {

    @Inject
    @InjectPresenter
    lateinit var presenter: ReaderPresenter

    /**
     * Bound lazily to the fragment's view, so it is usable only between view creation and view
     * destruction.
     */
    private val binding by viewBinding(FragmentReaderBinding::bind)

    private val args by navArgs<ReaderFragmentArgs>()

    /**
     * Forwards the font id from the broadcast to the presenter. If the extra is absent, -1L is
     * sent, so the presenter must treat -1 as "no id".
     */
    private val fontChangedBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                presenter.fontChanged(
                    it.getLongExtra(
                        "ua.wellarix.FontChangedBroadcast.Id",
                        -1L
                    )
                )
            }
        }
    }

    /**
     * Forwards the new font size, or -1 when the broadcast carries no size extra.
     */
    private val fontSizeChangedBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                presenter.fontSizeChanged(
                    it.getIntExtra(
                        "ua.wellarix.FontSizeChangedBroadcast.Size",
                        -1
                    )
                )
            }
        }
    }

    /**
     * Forwards the brightness value, read from an extra whose key ends in ".Size". -1 is sent when
     * the extra is missing.
     */
    private val brightnessChangedBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                presenter.brightnessChanged(
                    it.getIntExtra(
                        "ua.wellarix.BrightnessChangedBroadcast.Size",
                        -1
                    )
                )
            }
        }
    }

    /**
     * Forwards the theme type as an int, defaulting to -1 when absent.
     */
    private val themeChangedBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                presenter.themeChanged(
                    it.getIntExtra(
                        "ua.wellarix.ReaderTheme.Type",
                        -1
                    )
                )
            }
        }
    }

    /**
     * Forwards which volume button was pressed, with -1 when the extra is missing. The presenter
     * decides what to do, for example asking for scrollPageForward or scrollPageBackward.
     */
    private val volumeBtnClickBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                presenter.volumeBtnClicked(
                    it.getIntExtra(
                        "ua.wellarix.VolumeBtn.Type",
                        -1,
                    )
                )
            }
        }
    }

    /**
     * Action view of searchMenuItem, cast in onCreateOptionsMenu. It is null until the menu
     * exists, or if the action view is not a SearchView.
     */
    private var searchBar: SearchView? = null

    /**
     * All four items are filled in onCreateOptionsMenu and are null before that. Every use goes
     * through ?. so early presenter calls are silently ignored.
     */
    private var searchMenuItem: MenuItem? = null
    private var bookmarkMenuItem: MenuItem? = null
    private var settingsMenuItem: MenuItem? = null
    private var contentMenuItem: MenuItem? = null

    /**
     * Must run after searchMenuItem and searchBar are assigned, because both are used here and are
     * skipped when null.
     */
    private fun setUpSearchView() {
        searchBar?.run {
            setUpSearchViewTextStyle()
            setUpSearchViewIcons()
            setUpSearchViewBackground()
            setSearchableInfo(requireActivity().componentName)
            setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String?): Boolean {
                    // When the fragment is not visible, for example while another screen is on
                    // top, query changes are swallowed and not sent to the presenter. Returning
                    // true still marks the event as handled.
                    if (!this@ReaderFragment.isVisible) return true
                    presenter.searchQueryChanged(newText.orEmpty())
                    return true
                }

                override fun onQueryTextSubmit(query: String?): Boolean {
                    presenter.submitSearchClicked(query.orEmpty())
                    return true
                }
            })
        }
        // Expanding is always allowed. Collapsing, whether by the user or by hideToolbarSearch,
        // tells the presenter that toolbar search is closed.
        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                presenter.toolbarSearchCollapsed()
                return true
            }
        })
        // Called last, after both listeners are attached, so that any query the presenter restores
        // through showToolbarSearch reaches a fully set-up search view.
        presenter.restoreSearchState()
    }

    /**
     * Links the widget to the presenter, which receives the widget's callbacks. It also stops the
     * book's CSS from picking the font family, so setTextFontFamily controls the font.
     */
    private fun setUpTextWidget() {
        with(binding) {
            reader.also {
                it.setWidgetConnector(presenter)
                it.baseStyle().useCSSFontFamily.setValue(false)
            }
        }

        // These options are set through ViewOptions.instance with a context rather than on the
        // widget. Scrollbar type is set to 0, and both side margins are set to the base_padding
        // dimension in pixels.
        ViewOptions.instance(requireContext()).ScrollbarType.setValue(0)

        ViewOptions.instance(requireContext()).LeftMargin
            .setValue(resources.getDimensionPixelSize(R.dimen.base_padding))
        ViewOptions.instance(requireContext()).RightMargin
            .setValue(resources.getDimensionPixelSize(R.dimen.base_padding))
    }

    /**
     * The activity can be null if the fragment is detached. The flag is then not set, and no
     * exception is raised.
     */
    override fun addScreenAlwaysOnFlag() {
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun removeScreenAlwaysOnFlag() {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * The widget creates the bookmark from its own current selection, so a selection must exist
     * when this is called.
     */
    override fun addToNotes() {
        binding.reader.addBookmarkFromSelection()
    }

    /**
     * Starts a chooser for a web search with the selected text as the query. Any exception from
     * starting the activity is caught and discarded.
     */
    override fun browseText(selectedText: String) {
        runCatching {
            requireActivity().startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_WEB_SEARCH).apply {
                        putExtra(SearchManager.QUERY, selectedText)
                    },
                    null
                )
            )
        }
    }

    /**
     * The second argument, false, is passed as-is to the widget.
     */
    override fun changeScreenBrightness(value: Int) {
        binding.reader.setScreenBrightness(value, false)
    }

    /**
     * Sends the current page number and the total page count for the loaded book. setBook calls
     * this right after loading.
     */
    override fun checkBookPreviewLimit() {
        presenter.checkBookPreviewLimit(
            binding.reader.pageInText().pageNo,
            binding.reader.pageInText().total
        )
    }

    /**
     * Uses the same page pair as the preview check, so the presenter can decide whether to ask for
     * a review from reading progress.
     */
    override fun checkBookReviewState() {
        presenter.checkBookReviewState(
            binding.reader.pageInText().pageNo,
            binding.reader.pageInText().total
        )
    }

    /**
     * The book id is null when no book is loaded. The position is taken from the main content, not
     * from any other content type.
     */
    override fun checkBookmarkState() {
        val bookId: String? = binding.reader.book()?.id?.toString()
        presenter.checkBookBookmarkState(
            binding.reader.currentPosition(TextWidget.ContentType.main),
            bookId
        )
    }

    override fun clearReaderSearchResults() {
        binding.reader.clearSearchResults()
    }

    override fun clearReaderSelections() {
        binding.reader.clearSelection()
    }

    /**
     * Closing goes through the activity's back handling rather than a direct navigation call.
     */
    override fun closeReader() {
        requireActivity().onBackPressed()
    }

    override fun copyText(selectedText: String) {
        // The safe cast means nothing is copied if the service is not a ClipboardManager. The clip
        // label is the app name.
        val clipboardManager = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        clipboardManager?.setPrimaryClip(
            ClipData.newPlainText(
                resources.getString(R.string.app_name),
                selectedText
            )
        )
    }

    /**
     * Id this fragment reports to the presenter and base class, taken from R.id.reader.
     */
    override fun getFragmentId(): Int = R.id.reader

    /**
     * The search item is not touched, so search stays available while the other three are hidden.
     */
    override fun hideMenuItems() {
        bookmarkMenuItem?.isVisible = false
        contentMenuItem?.isVisible = false
        settingsMenuItem?.isVisible = false
    }

    /**
     * isInvisible keeps the seek bar's space in the layout, while the panels below use isGone and
     * give their space up.
     */
    override fun hideReaderProgress() {
        binding.sbProgress.isInvisible = true
    }

    override fun hideSearchPanel() {
        binding.searchPanel.isGone = true
    }

    override fun hideSelectionPanel() {
        binding.selectionPanel.isGone = true
    }

    override fun hideSystemUI() {
        requireActivity().hideSystemUI()
    }

    /**
     * If the search action view is expanded, collapsing it fires the collapse listener and
     * notifies the presenter. The query is then cleared without submitting.
     */
    override fun hideToolbarSearch() {
        searchMenuItem?.collapseActionView()
        searchBar?.setQuery(String.EMPTY, false)
    }

    /**
     * Causes the activity to rebuild the options menu, which runs onCreateOptionsMenu again and
     * reassigns every menu item field.
     */
    override fun invalidateMenuItems() {
        requireActivity().invalidateOptionsMenu()
    }

    /**
     * Clearing the caches first makes the redraw lay out text again with the current style and
     * colours. Invalidate alone would only repaint.
     */
    override fun invalidateReaderView() {
        with(binding) {
            reader.clearTextCaches()
            reader.invalidate()
        }
    }

    override fun navigateBookToPosition(position: Position) {
        binding.reader.jumpTo(position)
    }

    /**
     * The items are looked up before setUpSearchView, which needs them. requestMenuItemSettings
     * runs last so the presenter's colour and visibility calls find non-null items.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.reader_menu, menu)

        searchMenuItem = menu.findItem(R.id.menu_search)
        bookmarkMenuItem = menu.findItem(R.id.menu_bookmark)
        settingsMenuItem = menu.findItem(R.id.menu_settings)
        contentMenuItem = menu.findItem(R.id.menu_contents)

        searchBar = searchMenuItem?.actionView as? SearchView
        setUpSearchView()
        presenter.requestMenuItemSettings()
    }

    /**
     * Returns true for the four reader items after handing them to the presenter. Any other id
     * returns false so other handlers can take it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_settings -> presenter.settingsBtnClicked()
            R.id.menu_contents -> presenter.contentsBtnClicked(binding.reader.formBookTableOfContent())
            R.id.menu_search -> presenter.searchBtnClicked()
            // The bookmark click sends the book id, or null with no book loaded, together with the
            // current main-content position and chapter name, so the presenter can add or remove a
            // bookmark there.
            R.id.menu_bookmark -> presenter.bookmarkClicked(
                binding.reader.book()?.id?.toString(),
                binding.reader.currentPosition(TextWidget.ContentType.main),
                binding.reader.getCurrentChapterName()
            )
            else -> return false
        }
        return true
    }

    override fun openInfo(tableOfContentEntity: BookEntity) {
        navigate(ReaderFragmentDirections.readerToInfo(tableOfContentEntity))
    }

    override fun openReviewUpdate(productId: String, productTitle: String) {
        navigate(ReaderFragmentDirections.readerToReviewUpdate(productId, productTitle))
    }

    /**
     * Reads the font size bounds and the current screen brightness from the widget. They are
     * passed positionally to the settings direction.
     */
    override fun openSettings() {
        val minFontSize = binding.reader.baseStyle().fontSize.minValue
        val maxFontSize = binding.reader.baseStyle().fontSize.maxValue
        val minBrightness = binding.reader.getScreenBrightness()
        navigate(ReaderFragmentDirections.readerToSettings(minFontSize, minBrightness, maxFontSize))
    }

    /**
     * Stores the position before the search only when the main content is selected, and null
     * otherwise. search returns a count, and any count above zero is reported as a hit.
     */
    override fun performReaderSearch(query: String) {
        presenter.setPreSearchBookPosition(
            if (binding.reader.isMainContentSelected)
                binding.reader.currentPosition(TextWidget.ContentType.main)
            else
                null
        )
        presenter.searchResult(binding.reader.search(query) > 0)
    }

    /**
     * Moxy calls this when it needs the presenter. The book id, library id, path and preview flag
     * from the navigation arguments are set before the instance is returned.
     */
    @ProvidePresenter
    fun providesPresenter(): ReaderPresenter {
        presenter.setBookInfo(args.bookId, args.libraryId, args.bookPath, args.isPreview)
        return presenter
    }

    override fun readerFindClosest() {
        binding.reader.findClosest()
    }

    override fun readerFindNext() {
        binding.reader.findNext()
    }

    override fun readerFindPrevious() {
        binding.reader.findPrevious()
    }

    /**
     * Each receiver gets its own action filter on the fragment's context. These registrations stay
     * active until unregisterBroadcasts is called, so the two calls must be paired.
     */
    override fun registerBroadcasts() {
        val fontChangedIntentFilter = IntentFilter("ua.wellarix.FontChangedBroadcast")
        val fontSizeChangedIntentFilter = IntentFilter("ua.wellarix.FontSizeChangedBroadcast")
        val brightnessChangedIntentFilter = IntentFilter("ua.wellarix.BrightnessChangedBroadcast")
        val themeChangedIntentFilter = IntentFilter("ua.wellarix.ReaderTheme")
        val volumeBtnClickIntentFilter = IntentFilter("ua.wellarix.VolumeBtn.Clicked")
        requireContext().registerReceiver(fontChangedBroadcastReceiver, fontChangedIntentFilter)
        requireContext().registerReceiver(
            fontSizeChangedBroadcastReceiver,
            fontSizeChangedIntentFilter
        )
        requireContext().registerReceiver(
            brightnessChangedBroadcastReceiver,
            brightnessChangedIntentFilter
        )
        requireContext().registerReceiver(themeChangedBroadcastReceiver, themeChangedIntentFilter)
        requireContext().registerReceiver(
            volumeBtnClickBroadcastReceiver,
            volumeBtnClickIntentFilter
        )
    }

    override fun reloadNotes() {
        binding.reader.reloadBookmarks()
    }

    /**
     * The widget's content description is passed as the content hash, along with the total page
     * count.
     */
    override fun saveBookProgressAnalytics() {
        val contentHash: String = binding.reader.getContentDescription()
        val pageCount: Int = binding.reader.pageInText().total
        presenter.saveBookProgressAnalytics(contentHash, pageCount)
    }

    /**
     * Asks the widget for an animated page turn. PageIndex.previous and PageIndex.next choose the
     * direction.
     */
    override fun scrollPageBackward() {
        binding.reader.startAnimatedScrolling(PageIndex.previous)
    }

    override fun scrollPageForward() {
        binding.reader.startAnimatedScrolling(PageIndex.next)
    }

    override fun searchInText(query: String) {
        binding.reader.searchInText(query)
    }

    /**
     * One colour resource feeds two targets. The widget's colour profile gets it converted with
     * transferHexToReaderColor, and the root view gets the plain resolved colour, so the area
     * around the text matches the page.
     */
    override fun setBackgroundColor(@ColorRes colorResource: Int) {
        binding.reader.colorProfile().background
            .setValue(colorResource.transferHexToReaderColor(requireContext()))
        binding.root.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                colorResource
            )
        )
    }

    /**
     * The order matters. The book must be set first, because the bookmark, progress, title and
     * page-limit steps all read from the widget's current book. An exception in any step ends the
     * block and is reported as BookNotLoadingError.
     */
    override fun setBook(book: Book) {
        runCatching {
            binding.reader.setBook(book)
            presenter.checkBookmarkState()
            presenter.updateBookProgress()

            // If the widget has no book after setBook, an empty title is shown.
            presenter.setBookTitle(binding.reader.book()?.title ?: String.EMPTY)
            checkBookPreviewLimit()
            checkBookReviewState()
        }.onFailure {
            presenter.checkFailure(BookNotLoadingError)
        }
    }

    /**
     * For example, with the title "Dune" and a preview string "preview", the label is "Dune
     * (PREVIEW)". The string is uppercased with the default locale.
     */
    override fun setBookPreviewTitle(title: String) {
        binding.tvTitle.text =
            "$title (${resources.getString(R.string.preview).uppercase(Locale.getDefault())})"
    }

    /**
     * The first three arguments are colour resources resolved here. The fourth is also resolved
     * with getColor, under a local val that shadows the parameter's name.
     */
    override fun setBookProgressBarColors(
        @ColorRes progressResource: Int,
        @ColorRes progressBackgroundResource: Int,
        @ColorRes progressTextResource: Int,
        progressWrapperBackgroundColor: Int
    ) {
        val progressColor = ContextCompat.getColor(
            requireContext(),
            progressResource
        )
        val progressBackgroundColor = ContextCompat.getColor(
            requireContext(),
            progressBackgroundResource
        )
        val progressTextColor = ContextCompat.getColor(
            requireContext(),
            progressTextResource
        )
        val progressWrapperBackgroundColor =
            ContextCompat.getColor(requireContext(), progressWrapperBackgroundColor)

        // The progress fill and the thumb share one colour. The track behind them gets the
        // background colour.
        binding.sbProgress.progressTintList = ColorStateList.valueOf(progressColor)
        binding.sbProgress.thumbTintList = ColorStateList.valueOf(progressColor)
        binding.sbProgress.progressBackgroundTintList = ColorStateList.valueOf(progressBackgroundColor)

        // The title and the page counter share text and background colours with the footer, so
        // both bars match the current theme.
        binding.tvProgress.setTextColor(progressTextColor)
        binding.tvTitle.setTextColor(progressTextColor)

        binding.footerWrapper.setBackgroundColor(progressWrapperBackgroundColor)
        binding.tvTitle.setBackgroundColor(progressWrapperBackgroundColor)
    }

    override fun setBookTitle(title: String) {
        binding.tvTitle.text = title
    }

    override fun setInfoWindowBackground(@DrawableRes drawableResource: Int) {
        binding.infoView.background = ContextCompat.getDrawable(requireContext(), drawableResource)
    }

    override fun setInfoWindowTextColor(@ColorRes colorResource: Int) {
        binding.infoView.setTextColor(ContextCompat.getColor(requireContext(), colorResource))
    }

    /**
     * The search icon is tinted along with the others, even though hideMenuItems and showMenuItems
     * leave it alone.
     */
    override fun setMenuItemsColor(@ColorRes colorResource: Int) {
        val color = ContextCompat.getColor(requireContext(), colorResource)
        bookmarkMenuItem?.icon?.setTint(color)
        contentMenuItem?.icon?.setTint(color)
        settingsMenuItem?.icon?.setTint(color)
        searchMenuItem?.icon?.setTint(color)
    }

    /**
     * The icon is replaced before tinting, so the tint goes onto the new drawable.
     * setPageNotBookmarked does the same with the outline icon.
     */
    override fun setPageBookmarked(@ColorRes drawableColor: Int) {
        bookmarkMenuItem?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_bookmarked)
        bookmarkMenuItem?.icon?.setTint(ContextCompat.getColor(requireContext(), drawableColor))
    }

    override fun setPageNotBookmarked(@ColorRes drawableColor: Int) {
        bookmarkMenuItem?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_bookmark)
        bookmarkMenuItem?.icon?.setTint(ContextCompat.getColor(requireContext(), drawableColor))
    }

    /**
     * Publishes the product id under the companion keys, so the fragment that receives the result
     * can act on the previewed product.
     */
    override fun setPreviewResult(productId: String) {
        setFragmentResult(
            READER_PREVIEW_RESULT_REQUEST_KEY,
            Bundle().apply { putString(READER_PREVIEW_PRODUCT_ID_KEY, productId) }
        )
    }

    /**
     * Jumps straight to a page. navigateBookToPosition jumps to a text position instead.
     */
    override fun setReaderPage(position: Int) {
        binding.reader.gotoPage(position)
    }

    /**
     * One colour is used for four entries: search highlight, selection and both hyperlink states.
     */
    override fun setSelectionBackgroundColor(@ColorRes colorResource: Int) {
        binding.reader.colorProfile().highlightingBackground
            .setValue(colorResource.transferHexToReaderColor(requireContext()))
        binding.reader.colorProfile().selectionBackground
            .setValue(colorResource.transferHexToReaderColor(requireContext()))
        binding.reader.colorProfile().hyperlinkText
            .setValue(colorResource.transferHexToReaderColor(requireContext()))
        binding.reader.colorProfile().visitedHyperlinkText
            .setValue(colorResource.transferHexToReaderColor(requireContext()))
    }

    /**
     * Unlike the other colour setters, this one takes an already-converted colour value and writes
     * it straight into the profile.
     */
    override fun setTextColor(rgbColor: Long) {
        binding.reader.colorProfile().regularText.setValue(rgbColor)
    }

    override fun setTextFontFamily(family: String) {
        binding.reader.baseStyle().fontFamily.setValue(family)
    }

    override fun setTextFontSize(size: Int) {
        binding.reader.baseStyle().fontSize.setValue(size)
    }

    /**
     * Turns on the options menu, configures the widget, pads the root for the top system inset,
     * and wires every panel button to the presenter.
     */
    override fun setUpViews() {
        setHasOptionsMenu(true)

        setUpTextWidget()

        binding.root.applySystemWindowInsetsToPadding(top = true)

        binding.searchPanelPrevious.setOnClickListener { presenter.findPreviousClicked() }

        binding.searchPanelNext.setOnClickListener { presenter.findNextClicked() }

        binding.searchPanelClose.setOnClickListener { presenter.clearSearchClicked() }

        // The selected text is read from the widget when the button is clicked, not when the panel
        // is shown. A selection changed in between is the one sent.
        binding.selectionPanelCopy.setOnClickListener {
            presenter.copySelectedTextClicked(binding.reader.selectedText)
        }

        binding.selectionPanelBookmark.setOnClickListener { presenter.addToNotesClicked() }

        binding.selectionPanelBrowse.setOnClickListener {
            presenter.browseSelectedTextClicked(binding.reader.selectedText)
        }

        binding.selectionPanelShare.setOnClickListener {
            presenter.shareSelectedTextClicked(binding.reader.selectedText)
        }

        // Fragment results under "PAGE_RESULT" give a paragraph, element and char index. getInt
        // returns 0 for any missing key.
        setFragmentResultListener("PAGE_RESULT") { key, bundle ->
            presenter.pageResultReceived(
                bundle.getInt("PARAGRAPH_TO_OPEN"),
                bundle.getInt("ELEMENT_TO_OPEN"),
                bundle.getInt("CHAR_TO_OPEN")
            )
        }

        // The review screen's result is read as two nullable strings, which are passed through
        // even when absent.
        setFragmentResultListener("REVIEW_UPDATE") { key, bundle ->
            presenter.reviewResponse(
                bundle.getString(" REVIEW_UPDATE_PRODUCT_ID"),
                bundle.getString(" REVIEW_UPDATE_ID")
            )
        }
    }

    /**
     * The shared text is the selection, a blank line, then the note_share_notice string formatted
     * with the book title and id. The title is also passed to the shareText overload with two
     * arguments.
     */
    override fun shareText(selectedText: String, bookId: String, bookTitle: String) {
        shareText(
            bookTitle,
            buildString {
                append(selectedText)
                append("\n\n")
                append(resources.getString(R.string.note_share_notice, bookTitle, bookId))
            }
        )
    }

    /**
     * A null drawable becomes resource 0, which clears the start drawable. Then the first entry of
     * compoundDrawables is tinted if it exists, and the message is shown through the widget.
     */
    override fun showInfoWindow(
        @StringRes textResource: Int,
        @DrawableRes drawableResource: Int?,
        @ColorRes drawableColor: Int
    ) {
        binding.infoView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            drawableResource ?: 0,
            0,
            0,
            0
        )
        binding.infoView.compoundDrawables.getOrNull(0)?.setTint(
            ContextCompat.getColor(
                requireContext(),
                drawableColor
            )
        )
        binding.reader.showInfoWindow(getResources().getString(textResource))
    }

    /**
     * Shows the keyboard for the reader widget through the base class helper.
     */
    override fun showKeyboard() {
        showKeyboard(binding.reader)
    }

    override fun showMenuItems() {
        bookmarkMenuItem?.isVisible = true
        contentMenuItem?.isVisible = true
        settingsMenuItem?.isVisible = true
    }

    override fun showReaderProgress() {
        binding.sbProgress.isVisible = true
    }

    /**
     * A numeric product id is reused as the notification id, so a later notice for the same
     * product under the same tag replaces the earlier one. A non-numeric id gets a fresh id from
     * createNotificationId. Tapping the notification opens reviewUpdate with the product id and
     * title.
     */
    override fun showReviewNotification(productId: String, productTitle: String) {
        val notificationId = productId.toIntOrNull() ?: createNotificationId()
        NotificationManagerCompat.from(requireContext())
            .notify(
                NotificationType.REVIEW.channelTag,
                notificationId,
                formNotification(
                    requireContext(),
                    resources.getString(R.string.book_review_title),
                    resources.getString(R.string.book_review_body),
                    formNavigationPendingIntent(
                        requireContext(),
                        R.id.reviewUpdate,
                        mapOf(
                            resources.getString(R.string.product_id) to productId,
                            resources.getString(R.string.product_title) to productTitle,
                        )
                    ),
                    NotificationType.REVIEW.channelId
                )
            )
    }

    override fun showSearchPanel() {
        binding.searchPanel.isVisible = true
    }

    /**
     * The panel is rebuilt with new constraints on each call. It is always centred horizontally,
     * and its vertical anchor depends on where the selection sits.
     */
    override fun showSelectionPanel(selectionRects: List<Rect>) {
        val buttonMargin = 20
        val layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
            rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        }

        // Put the panel on the side of the selection with more free space, or centre it if it does not fit there
        if (selectionRects.isNotEmpty()) {
            // These hold the top of the highest rect and the bottom of the lowest one, giving the
            // vertical span of a selection that may cover several lines.
            var minY = Int.MAX_VALUE
            var maxY = Int.MIN_VALUE
            for (rect in selectionRects) {
                minY = minOf(minY, rect.top)
                maxY = maxOf(maxY, rect.bottom)
            }

            // Free space below the selection. Example: reader height 1000 and a selection from 600
            // to 700 give minY 600 and bottom 300, so the space above wins. With a panel height of
            // 120, 600 is more than 140, and the panel is anchored under the title.
            val bottom = binding.reader.height - maxY

            if (minY > bottom) {
                // The panel goes above the selection only if the space there beats the panel
                // height plus the 20px margin. Otherwise it is centred vertically and may cover
                // the text.
                if (minY > binding.selectionPanel.height + buttonMargin) {
                    layoutParams.topToBottom = R.id.tv_title
                } else {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            } else {
                // The same test for the space below. When it passes, the panel sits just above the
                // footer.
                if (bottom > binding.selectionPanel.height + buttonMargin) {
                    layoutParams.bottomToTop = R.id.footer_wrapper
                } else {
                    layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                }
            }
        } else {
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }

        binding.selectionPanel.layoutParams = layoutParams
        binding.selectionPanel.isVisible = true
        // Focus moves to the panel once it is visible.
        binding.selectionPanel.requestFocus()
    }

    override fun showSystemUI() {
        requireActivity().showSystemUI()
    }

    /**
     * The search field is expanded and focused before the query is set. Submit is false, so only
     * the text-change callback can fire, and that is ignored while the fragment is hidden.
     */
    override fun showToolbarSearch(searchQuery: String) {
        searchMenuItem?.expandActionView()
        searchBar?.requestFocus()
        searchBar?.setQuery(searchQuery, false)
    }

    /**
     * Unregisters the five receivers from registerBroadcasts. Any exception ends the block and is
     * discarded, so a receiver after the failing call is not unregistered.
     */
    override fun unregisterBroadcasts() {
        runCatching {
            requireContext().unregisterReceiver(fontChangedBroadcastReceiver)
            requireContext().unregisterReceiver(fontSizeChangedBroadcastReceiver)
            requireContext().unregisterReceiver(brightnessChangedBroadcastReceiver)
            requireContext().unregisterReceiver(themeChangedBroadcastReceiver)
            requireContext().unregisterReceiver(volumeBtnClickBroadcastReceiver)
        }
    }

    /**
     * The widget counts pages from 1, while the seek bar runs from 0 to total-1. Example: page 5
     * of 11 gives max 10, progress 4, label "5/11" and percentage 4*100/10 = 40.
     */
    override fun updateBookProgress() {
        val pageInText = binding.reader.pageInText()
        val maximum = pageInText.total - 1
        val progress = pageInText.pageNo - 1

        // With a one-page book, maximum is 0. The division then throws, runCatching catches it,
        // and the percentage falls back to 0.
        val percentageString = runCatching { progress * 100 / maximum }.getOrNull() ?: 0
        binding.sbProgress.max = maximum
        binding.sbProgress.progress = progress
        binding.tvProgress.text = "${pageInText.pageNo}/${pageInText.total}"
        // A new listener replaces the old one on each update. The seek bar is changed before the
        // listener is attached, and only user drags reach the presenter anyway.
        binding.sbProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Converts the 0-based seek position back to a 1-based page. Dragging to 9 sends
                // page 10.
                if (fromUser) presenter.bookProgressUpdated(progress + 1)
            }
        })

        presenter.setBookProgressPercentage(percentageString)
    }

    /**
     * Each button is enabled only while the widget reports a match in that direction.
     */
    override fun updateSearchPanelButtonsState() {
        binding.searchPanelPrevious.isEnabled = binding.reader.canFindPrevious()
        binding.searchPanelNext.isEnabled = binding.reader.canFindNext()
    }

    /**
     * Keys for the preview result sent by setPreviewResult. The receiving fragment must read with
     * these exact strings.
     */
    companion object {
        const val READER_PREVIEW_RESULT_REQUEST_KEY = "READER_PREVIEW_RESULT_REQUEST_KEY"
        const val READER_PREVIEW_PRODUCT_ID_KEY = "PRODUCT_ID"
    }
}
