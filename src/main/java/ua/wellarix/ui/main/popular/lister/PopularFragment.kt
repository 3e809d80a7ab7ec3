/*
 * Shows a featured-books carousel above a two-tab pager of book and audiobook lists, with
 * pull-to-refresh, an options menu and a search button. The fragment acts as a passive Moxy view.
 * Swipes, menu taps, carousel picks, refreshes and filter results all go to PopularPresenter,
 * which calls the overridden view methods back to build the views, toggle progress and header,
 * change icons and navigate. headerAdapter and categoriesMenuItem start as null and are filled in
 * by setUpViews and onCreateOptionsMenu, so any presenter call that arrives before then does
 * nothing.
 */
package ua.wellarix.ui.main.popular.lister

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentPopularBinding
import ua.wellarix.mobile.base.util.findCurrentFragment
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.library.adapter.LibraryPagerAdapter
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.library.lister.LibraryListerFragment
import ua.wellarix.ui.main.popular.adapter.FeaturedBooksHeaderAdapter
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

@AndroidEntryPoint
class PopularFragment : Hilt_PopularFragment(R.layout.fragment_popular), PopularView {

    /**
     * The binding is built from the fragment's view, so it may be read only while that view
     * exists.
     */
    private val binding by viewBinding(FragmentPopularBinding::bind)

    @Inject
    lateinit var reviewManager: ReviewManager

    /**
     * Hilt creates this instance, and providesPresenter hands the same object back to Moxy, so
     * Moxy attaches the injected presenter instead of building its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: PopularPresenter

    private var libraryAdapter: LibraryPagerAdapter? = null
    private var headerAdapter: FeaturedBooksHeaderAdapter? = null
    /**
     * Stays null until onCreateOptionsMenu runs, so the icon setters silently skip any earlier
     * calls.
     */
    private var categoriesMenuItem: MenuItem? = null

    /**
     * Asks whichever library page is showing for its category details. If no page is found, or the
     * page is not a LibraryListerFragment, the result is an empty list.
     */
    private fun formCategoryDetails(): List<DetailedCategoryEntity> {
        val categoryDetails = arrayListOf<DetailedCategoryEntity>()

        val fragment = binding.libraryViewPager.findCurrentFragment()

        val details = (fragment as? LibraryListerFragment)?.formCategoryDetails().orEmpty()
        categoryDetails.addAll(details)

        return categoryDetails
    }

    @ProvidePresenter
    fun providesPresenter(): PopularPresenter = presenter

    override fun getFragmentId(): Int = R.id.popular

    override fun setAudioBookCategoriesMenuItemIcon() {
        categoriesMenuItem?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_audio_categories)
    }

    override fun setBookCategoriesMenuItemIcon() {
        categoriesMenuItem?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_book_categories)
    }

    override fun setUpLibraryLists() {
        // The library id is read from the presenter once, when the adapter is created.
        libraryAdapter = LibraryPagerAdapter(this, presenter.loadFeaturedFilterLibraryId())
        binding.libraryViewPager.adapter = libraryAdapter
        // Swiping is turned off, so the page changes only when a tab is tapped.
        binding.libraryViewPager.isUserInputEnabled = false
        binding.libraryViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // On every tab change, the menu icon is matched to the new page and the search
                // button is shown again.
                override fun onPageSelected(position: Int) {
                    presenter.setCategoriesMenuItemIcon(position)
                    presenter.showSearchBtn()
                }
            },
        )

        // The page at LibraryPagerType.BOOK's position is titled books, and every other position
        // is titled audiobooks.
        TabLayoutMediator(binding.libraryTabLayout, binding.libraryViewPager) { tab, position ->
            tab.text = resources.getString(
                if (position == LibraryPagerType.BOOK.position) R.string.books else R.string.audiobooks,
            )
        }.attach()
    }

    override fun setHeaderBooks(list: List<FeaturedBookEntity>) {
        headerAdapter?.setBooks(list)
    }

    override fun hideProgress() {
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideHeader() {
        binding.headerWrapper.isVisible = false
    }

    override fun showHeader() {
        binding.headerWrapper.isVisible = true
    }

    override fun setUpViews() {
        // Without this call, onCreateOptionsMenu would never be called and the menu would not
        // appear.
        setHasOptionsMenu(true)

        binding.swipeRefreshLayout.setProgressViewOffset(
            false,
            resources.getDimensionPixelSize(R.dimen.base_padding_small),
            resources.getDimensionPixelSize(R.dimen.base_padding_giant),
        )
        // The spinner that the pull starts stays on screen until hideProgress clears it.
        binding.swipeRefreshLayout.setOnRefreshListener {
            presenter.loadFeaturedBooks()
        }

        setUpHeaderWidget()
        setUpSearchBtn()

        // Reloads the books only when the filters screen reports a change. Bundle.getBoolean
        // returns false for a missing key, so a result without that key reloads nothing.
        setFragmentResultListener("FILTERS_RESULT") { _, bundle ->
            val filtersChanged = bundle.getBoolean("FILTERS_CHANGED")

            if (filtersChanged) {
                presenter.loadFeaturedBooks()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.popular_menu, menu)
        categoriesMenuItem = menu.findItem(R.id.categories_item)
        // The menu can be built after a page is already selected, so the icon is synced here with
        // the current tab.
        presenter.setCategoriesMenuItemIcon(binding.libraryViewPager.currentItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returns true for the three handled items and false otherwise, so unknown items pass on
        // to other handlers.
        return when (item.itemId) {
            R.id.categories_item -> {
                // Sends the visible page's category details together with the current tab index.
                presenter.categoriesBtnClicked(
                    formCategoryDetails(),
                    binding.libraryViewPager.currentItem,
                )
                true
            }

            R.id.filters_item -> {
                presenter.filtersBtnClicked()
                true
            }

            R.id.visa_item -> {
                presenter.visaBtnClicked()
                true
            }

            else -> false
        }
    }

    override fun openAuthInclusive() {
        navigate(PopularFragmentDirections.toAuth())
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String,
    ) {
        // Note that libraryId is passed on under the libraryType argument.
        navigate(
            PopularFragmentDirections.popularToDetailed(
                bookId = bookId,
                libraryType = libraryId,
                bookTitle = bookTitle,
                bookAuthor = bookAuthor,
                bookImage = bookImage,
                bookType = bookType,
            ),
        )
    }

    override fun openCategoryDetails(categoryId: String, categoryName: String, libraryPagerType: Int, libraryId: String) {
        // The presenter works with int tab positions, which are turned into LibraryPagerType here
        // for the navigation arguments.
        navigate(
            PopularFragmentDirections.popularToCategoryLister(
                libraryPagerType = LibraryPagerType.fromPosition(libraryPagerType),
                libraryType = libraryId,
                categoryId = categoryId,
                categoryName = categoryName,
            ),
        )
    }

    override fun openFilters() {
        navigate(PopularFragmentDirections.popularToPopularFilter())
    }

    override fun openLibraryAccess(libraryType: String) {
        navigate(PopularFragmentDirections.popularToLibraryAccess(libraryType = libraryType))
    }

    override fun openSearch(libraryPagerType: Int, libraryId: String) {
        navigate(
            PopularFragmentDirections.popularToSearch(
                libraryPagerType = LibraryPagerType.fromPosition(libraryPagerType),
                libraryType = libraryId,
            ),
        )
    }

    override fun openCategories(categories: DetailedCategoriesEntity, libraryPagerType: Int, libraryId: String) {
        navigate(
            PopularFragmentDirections.popularToCategories(
                libraryPagerType = LibraryPagerType.fromPosition(libraryPagerType),
                libraryType = libraryId,
                categories = categories,
            ),
        )
    }

    override fun launchRateUsFlow() {
        // First requests a ReviewInfo, then launches the review with it. Both callbacks check
        // isAdded because they may arrive after the fragment is detached, when requireActivity
        // would throw.
        val reviewTask = reviewManager.requestReviewFlow()
        reviewTask.addOnSuccessListener { reviewInfo -> if (isAdded) reviewManager.launchReviewFlow(requireActivity(), reviewInfo) }
        // The complete listener fires after success or failure alike, so the presenter hears that
        // the flow ended either way, as long as the fragment is still added.
        reviewTask.addOnCompleteListener {
            if (isAdded) {
                presenter.rateUsFlowCompleted()
            }
        }
    }

    private fun setUpHeaderWidget() {
        // A tap on a carousel book is forwarded to the presenter.
        headerAdapter = FeaturedBooksHeaderAdapter {
            presenter.bookChosen(it)
        }

        binding.viewPager.adapter = headerAdapter

        // The empty tab setup makes the tabs serve only as page-position dots, and the ripple is
        // removed to match.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { _, _ -> }.attach()
        binding.tabLayout.tabRippleColor = null

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Only a user drag stops auto-scroll. Programmatic smooth scrolls settle without
                // entering the dragging state, so they never cancel it.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    presenter.removeHeaderWidgetAutoScroll()
                }
            }

            override fun onPageSelected(position: Int) {
                // Every selected page is reported, including auto-scrolled ones, so the presenter
                // always knows the carousel position.
                presenter.setHeaderWidgetCurrentItem(position)
            }
        })
    }

    override fun scrollHeaderWidgetToPosition(position: Int) {
        binding.viewPager.setCurrentItem(position, true)
    }

    private fun setUpSearchBtn() {
        binding.search.setDrawableStart(R.drawable.ic_search)
        binding.search.setOnClickListener {
            // Search is opened for the tab that is currently selected.
            presenter.searchBtnClicked(
                binding.libraryViewPager.currentItem,
            )
        }
    }

    override fun showSearchBtn() {
        binding.search.revealBtnFromBottom()
    }
}
