/*
 * Drives the popular-books screen: on first attach it prepares the toolbar, bottom bar and library
 * lists, then loads featured books. The category titled "HEADERS" feeds an auto-scrolling header
 * carousel. Load results come from BookInteractor as Either; failures become an error message, a
 * sign-out or the auth screen. The scroll loop shares headerItems, headerWidgetCurrentItem and
 * shouldScrollHeaderWidget with view callbacks that report the visible item or stop scrolling.
 * Search, category and book taps open other screens with the current featured filter library id.
 */
package ua.wellarix.ui.main.popular.lister

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import moxy.InjectViewState

import ua.wellarix.R
import ua.wellarix.mobile.base.mvp.BaseMvpPresenter
import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.auth.ForbiddenError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

@InjectViewState
class PopularPresenter @Inject constructor(
    private val bookInteractor: BookInteractor,
    private val userInteractor: UserInteractor,
    private val mapBookDto: (List<BookCategory>) -> List<FeaturedBookCategoryEntity>
) : BaseMvpPresenter<PopularView>() {

    /**
     * Last position reported by the view; the next auto-scroll target is computed from it.
     */
    private var headerWidgetCurrentItem: Int = 0
    /**
     * Set when a scroll loop starts, so a second start does nothing, and cleared by
     * removeHeaderWidgetAutoScroll, which ends the loop on its next tick.
     */
    private var shouldScrollHeaderWidget: Boolean = false
    private val headerItems = mutableListOf<FeaturedBookEntity>()

    /**
     * NotAuthorizedError signs the user out, ForbiddenError reopens auth, and failure types not
     * listed are ignored without feedback.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is Failure.GeneralError,
            is Failure.ServerError,
            is Failure.UnknownError -> viewState.showError(R.string.something_went_wrong_error)
            is NotAuthorizedError -> viewState.signOutUser()
            is ForbiddenError -> viewState.openAuthInclusive()
            else -> Unit
        }
    }

    private suspend fun checkIfRateUsDialogShouldBeOpened() {
        if (userInteractor.shouldDisplayRateUsDialog()) viewState.launchRateUsFlow()
    }

    /**
     * headerItems is replaced before scrolling starts because the loop reads its size for
     * wrap-around; an empty list hides the header.
     */
    private fun featuredHeaderLoaded(books: List<FeaturedBookEntity>) {
        headerItems.clear()
        headerItems.addAll(books)
        if (books.isNotEmpty()) {
            startScrollingHeaderItems()
            viewState.setHeaderBooks(books)
            viewState.showHeader()
        } else viewState.hideHeader()
    }

    /**
     * Waits, then scrolls and recurses. With 4 items and current item 3, nextItem 4 is past the
     * last index 3, so it scrolls to 0.
     */
    private suspend fun scrollHeaderItems() {
        delay(FEATURED_HEADER_AUTO_SCROLL_DELAY)

        // Checked after the delay, so a stop request made during the wait prevents one more
        // scroll.
        if (shouldScrollHeaderWidget.not()) {
            return
        }

        // Wraps back to the first header item after the last one
        val nextItem = headerWidgetCurrentItem + 1
        viewState.scrollHeaderWidgetToPosition(
            if (nextItem <= headerItems.size.dec()) nextItem else 0
        )
        scrollHeaderItems()
    }

    private fun startScrollingHeaderItems() {
        launch {
            if (shouldScrollHeaderWidget.not()) {
                shouldScrollHeaderWidget = true
                // A restarted loop always counts from the first item.
                headerWidgetCurrentItem = 0
                scrollHeaderItems()
            }
        }
    }

    fun bookChosen(book: FeaturedBookEntity) {
        viewState.openBookDetails(
            bookId = book.productId,
            bookTitle = book.name,
            bookImage = book.image,
            bookAuthor = book.authorName,
            bookType = book.bookType,
            libraryId = loadFeaturedFilterLibraryId()
        )
    }

    fun categoriesBtnClicked(
        categories: List<DetailedCategoryEntity>,
        currentlyOpenedItemPosition: Int,
    ) {
        // Repeated ids are dropped, keeping the first occurrence, and the rest are sorted by name;
        // if nothing is left, no screen opens.
        val updatedCategories: List<DetailedCategoryEntity> = categories
            .distinctBy { it.id }
            .sortedBy { it.name }

        if (updatedCategories.isNotEmpty())
            viewState.openCategories(
                categories = DetailedCategoriesEntity(categories = updatedCategories),
                libraryPagerType = currentlyOpenedItemPosition,
                libraryId = loadFeaturedFilterLibraryId()
            )
    }

    fun filtersBtnClicked() {
        viewState.openFilters()
    }

    fun loadFeaturedBooks() {
        launch {
            viewState.showProgress()
            viewState.setUpLibraryLists()
            // Progress is hidden as soon as the call returns, so it clears on both success and
            // failure.
            val result = bookInteractor.loadFeaturedBooks()
            viewState.hideProgress()
            when (result) {
                is Either.Left -> checkFailure(result.a)
                is Either.Right -> {
                    // If no category is titled "HEADERS", or it has no products, the header is
                    // hidden.
                    featuredHeaderLoaded(
                        mapBookDto(result.b)
                            .find { item -> item.title == FEATURED_HEADER_CATEGORY }
                            ?.products
                            .orEmpty()
                    )
                    // The rate-us prompt is checked only after a successful load.
                    checkIfRateUsDialogShouldBeOpened()
                }
            }
        }
    }

    /**
     * Read on each call, so every opened screen gets the filter library current at tap time.
     */
    fun loadFeaturedFilterLibraryId(): String = bookInteractor.loadFeaturedFilterLibrary().type

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Kept hidden until featured books load and featuredHeaderLoaded shows it.
        viewState.hideHeader()
        viewState.showToolbar()
        viewState.showBottomBar()
        loadFeaturedBooks()
    }

    fun rateUsFlowCompleted() {
        userInteractor.rateUsPlayStoreOpened()
    }

    fun removeHeaderWidgetAutoScroll() {
        shouldScrollHeaderWidget = false
    }

    fun searchBtnClicked(currentlyOpenedItemPosition: Int) {
        viewState.openSearch(currentlyOpenedItemPosition, loadFeaturedFilterLibraryId())
    }

    fun setCategoriesMenuItemIcon(viewPagerPosition: Int) {
        // Positions that resolve to neither BOOK nor AUDIO leave the icon unchanged.
        when (LibraryPagerType.fromPosition(viewPagerPosition)) {
            LibraryPagerType.BOOK -> viewState.setBookCategoriesMenuItemIcon()
            LibraryPagerType.AUDIO -> viewState.setAudioBookCategoriesMenuItemIcon()
            else -> Unit
        }
    }

    /**
     * Keeps the loop in step with manual swipes, so auto-scroll continues from the item the user
     * is viewing.
     */
    fun setHeaderWidgetCurrentItem(item: Int) {
        headerWidgetCurrentItem = item
    }

    fun showSearchBtn() {
        viewState.showSearchBtn()
    }

    fun visaBtnClicked() {
        viewState.openLibraryAccess(LibraryType.VISA.type)
    }

    private companion object {
        const val FEATURED_HEADER_CATEGORY = "HEADERS"
        /**
         * Milliseconds between header auto-scroll steps.
         */
        const val FEATURED_HEADER_AUTO_SCROLL_DELAY = 3500L
    }

}
