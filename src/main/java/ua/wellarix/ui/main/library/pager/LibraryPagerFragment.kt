/*
 * Shows a tabbed pager of library list pages and turns presenter commands into navigation, menu
 * icon changes and refresh state. setUpViews connects the pager, the search button and
 * pull-to-refresh to the presenter. User actions reach the presenter together with the pager's
 * current position. The presenter answers through the view methods here, which build navigation
 * actions from that position and a library id. Refresh and category-detail requests are passed on
 * to whichever lister page is currently shown.
 */
package ua.wellarix.ui.main.library.pager

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.R
import ua.wellarix.databinding.FragmentLibraryPagerBinding
import ua.wellarix.mobile.base.util.findCurrentFragment
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.library.adapter.LibraryPagerAdapter
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.library.lister.LibraryListerFragment
import ua.wellarix.ui.main.popular.entity.PresentationBookType

@AndroidEntryPoint
class LibraryPagerFragment :
    Hilt_LibraryPagerFragment(R.layout.fragment_library_pager),
    LibraryPagerView {

    /**
     * Assigned in setUpViewPager, so nothing may read it before setUpViews has run.
     */
    private lateinit var adapter: LibraryPagerAdapter

    private val args by navArgs<LibraryPagerFragmentArgs>()
    private val binding by viewBinding(FragmentLibraryPagerBinding::bind)

    /**
     * Captured in onCreateOptionsMenu so the icon setters can swap its drawable later. It stays
     * null until the menu is inflated, and until then those setters do nothing.
     */
    private var categoriesMenuItem: MenuItem? = null

    @Inject
    @InjectPresenter
    lateinit var presenter: LibraryPagerPresenter

    /**
     * Moxy gets the presenter here. The Hilt-injected instance is first given the library type
     * from the navigation arguments, then handed back.
     */
    @ProvidePresenter
    fun providesPresenter(): LibraryPagerPresenter =
        presenter.also { it.setLibraryInfo(args.libraryType) }

    override fun getFragmentId(): Int = R.id.libraryPager

    override fun setUpViews() {
        // Opting in makes the fragment receive onCreateOptionsMenu, which is where the categories
        // item is captured.
        setHasOptionsMenu(true)
        setUpViewPager()
        setUpSearchBtn()
        with(binding) {
            // Pulling down asks the presenter to reload. The spinner is turned off only through
            // hideProgress.
            swipeRefreshLayout.setOnRefreshListener { presenter.refreshContent() }
        }
    }

    override fun showProgress() {
        with(binding) {
            swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun hideProgress() {
        with(binding) {
            // Writes the flag only while the spinner is showing, so repeated hide calls change
            // nothing.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
        }
    }

    override fun showSearchBtn() {
        with(binding) {
            search.revealBtnFromBottom()
        }
    }

    override fun setBookCategoriesMenuItemIcon() {
        categoriesMenuItem?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_book_categories)
    }

    override fun setAudioBookCategoriesMenuItemIcon() {
        categoriesMenuItem?.icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_menu_audio_categories)
    }

    override fun openCategories(
        categories: DetailedCategoriesEntity,
        libraryPagerType: Int,
        libraryId: String
    ) {
        // The presenter passes the pager position as an Int. LibraryPagerType.fromPosition maps it
        // back to the enum the destination expects, and libraryId is passed on as the
        // destination's libraryType.
        val action =
            LibraryPagerFragmentDirections.libraryPagerToCategories(
                libraryPagerType = LibraryPagerType.fromPosition(libraryPagerType),
                libraryType = libraryId,
                categories = categories
            )
        navigate(action)
    }

    override fun openCategoryDetails(
        categoryId: String,
        categoryName: String,
        libraryPagerType: Int,
        libraryId: String
    ) {
        val action =
            LibraryPagerFragmentDirections.libraryPagerToCategoryLister(
                libraryPagerType = LibraryPagerType.fromPosition(libraryPagerType),
                libraryType = libraryId,
                categoryId = categoryId,
                categoryName = categoryName
            )
        navigate(action)
    }

    override fun openSearch(libraryPagerType: Int, libraryId: String) {
        val action = LibraryPagerFragmentDirections.libraryPagerToSearch(
            LibraryPagerType.fromPosition(libraryPagerType),
            libraryId
        )
        navigate(action)
    }

    /**
     * Only the page on screen is refreshed. If that page is not a LibraryListerFragment, the safe
     * cast gives null and nothing happens.
     */
    override fun refresh() {
        (binding.viewPager.findCurrentFragment() as? LibraryListerFragment)?.refresh()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.library_menu, menu)
        categoriesMenuItem = menu.findItem(R.id.categories_item)
        // Sets the icon for the page already showing. onPageSelected may have run before the menu
        // item existed, and at that point the icon update had no item to change.
        presenter.setCategoriesMenuItemIcon(binding.viewPager.currentItem)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.categories_item -> {
            // Sends the current page's category details and its position to the presenter.
            // Returning true marks the click as handled, while any other item returns false.
            presenter.categoriesBtnClicked(formCategoryDetails(), binding.viewPager.currentItem)
            true
        }
        else -> false
    }

    /**
     * Copies whatever the current lister page reports into a new list. If the page is not a
     * lister, or it reports null, the result is an empty list rather than null.
     */
    private fun formCategoryDetails(): List<DetailedCategoryEntity> {
        val categories = arrayListOf<DetailedCategoryEntity>()
        (binding.viewPager.findCurrentFragment() as? LibraryListerFragment)?.formCategoryDetails()
            ?.let { categories.addAll(it) }
        return categories
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        val action =
            LibraryPagerFragmentDirections.libraryPagerToDetailed(
                bookId = bookId,
                libraryType = libraryId,
                bookTitle = bookTitle,
                bookAuthor = bookAuthor,
                bookImage = bookImage,
                bookType = bookType
            )
        navigate(action)
    }

    private fun setUpSearchBtn() {
        with(binding) {
            search.setDrawableStart(R.drawable.ic_search)
            // The position is read when the button is tapped, so the search targets the tab shown
            // at that moment.
            search.setOnClickListener { presenter.searchBtnClicked(viewPager.currentItem) }
        }
    }

    private fun setUpViewPager() {
        adapter =
            LibraryPagerAdapter(fragment = this, libraryType = args.libraryType)
        with(binding) {
            viewPager.adapter = adapter
            // Swipe gestures are off, so pages change only through the tabs or from code.
            viewPager.isUserInputEnabled = false
            // Keeps up to two pages on each side of the current one alive off screen, so switching
            // tabs does not recreate those pages.
            viewPager.offscreenPageLimit = 2
            viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // On every page change, the categories icon is updated for the new position
                    // and the search button is shown again.
                    presenter.setCategoriesMenuItemIcon(position)
                    presenter.showSearchBtn()
                }
            })
        }
        // The book page gets the "books" title, every other page the "audiobooks" title
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = resources.getString(
                if (position == LibraryPagerType.BOOK.position)
                    R.string.books
                else
                    R.string.audiobooks
            )
        }.attach()
    }
}
