/*
 * Hosts a tabbed search screen: a view pager of search lister pages with tab titles, plus a search
 * view in the options menu. Query edits, query submits and collapses of the search bar are
 * forwarded to a Moxy presenter. The presenter drives the fragment back through the
 * SearchPagerView callbacks to set the page, the keyword, focus and the keyboard. Each keyword
 * change is pushed into both the book page and the audio page. The presenter receives the library
 * pager type from the navigation arguments when Moxy requests it, and restoreSearchState runs only
 * after the search view and its listeners exist.
 */
package ua.wellarix.ui.main.search.pager

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.SearchView
import androidx.core.view.doOnPreDraw
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentSearchPagerBinding
import ua.wellarix.mobile.base.util.findEditText
import ua.wellarix.mobile.base.util.findFragment
import ua.wellarix.mobile.base.util.setSearchableInfo
import ua.wellarix.mobile.base.util.setUpSearchViewBackground
import ua.wellarix.mobile.base.util.setUpSearchViewIcons
import ua.wellarix.mobile.base.util.setUpSearchViewTextStyle
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.search.adapter.SearchAdapter
import ua.wellarix.ui.main.search.lister.SearchListerFragment

@AndroidEntryPoint
class SearchPagerFragment :
    Hilt_SearchPagerFragment(R.layout.fragment_search_pager),
    SearchPagerView {

    private val binding: FragmentSearchPagerBinding by viewBinding(FragmentSearchPagerBinding::bind)
    /**
     * Nullable because it exists only after onCreateOptionsMenu inflates the menu; every use goes
     * through a safe call, so calls made before the menu is built do nothing.
     */
    var searchBar: SearchView? = null
    private lateinit var adapter: SearchAdapter
    private val args: SearchPagerFragmentArgs by navArgs()
    /**
     * Kept alongside searchBar because expanding, collapsing and the collapse listener act on the
     * menu item, not on the SearchView itself.
     */
    private var searchMenuItem: MenuItem? = null

    /**
     * Filled by Hilt and handed to Moxy through providesPresenter, so Moxy works with this
     * injected instance.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SearchPagerPresenter

    override fun getFragmentId(): Int = R.id.searchPager

    /**
     * Sets the pager type from the navigation arguments on the injected presenter before returning
     * it, so the presenter has it when Moxy attaches this view.
     */
    @ProvidePresenter
    fun providesPresenter(): SearchPagerPresenter =
        presenter.apply { setLibraryType(args.libraryPagerType) }

    override fun navigateBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Runs only because setUpViews enables the options menu; searchBar is found in the inflated
     * item and configured here, so everything that uses searchBar depends on this call.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search_bar_menu, menu)
        searchMenuItem = menu.findItem(R.id.search_item)
        searchBar = searchMenuItem?.actionView as? SearchView
        setUpSearchView()
    }

    private fun setUpSearchView() {
        searchBar?.setUpSearchViewTextStyle()
        searchBar?.setUpSearchViewIcons()
        searchBar?.setUpSearchViewBackground()
        searchBar?.run { setSearchableInfo(requireActivity().componentName) }

        searchBar?.setOnQueryTextListener(
            object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String?): Boolean {
                    presenter.submitSearchClicked(query.orEmpty())
                    return true
                }

                // Ignored while the fragment is not visible, so text changes made while it is
                // hidden do not reach the presenter; returning true marks the change as handled.
                override fun onQueryTextChange(newText: String?): Boolean {
                    if (isVisible) presenter.searchQueryChanged(newText.orEmpty())
                    return true
                }
            }
        )

        searchMenuItem?.setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
            // Returning true lets the item expand; returning false would keep the search bar
            // closed.
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                return true
            }

            // The presenter is told first, and returning true then lets the item collapse.
            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                presenter.searchBarCollapsed()
                return true
            }
        })

        // Called last so that any state the presenter replays finds the search view configured and
        // its listeners already attached.
        presenter.restoreSearchState()
    }

    /**
     * Forwards the keyword to the fragments at the book and audio positions; a page that is not
     * found, or is not a SearchListerFragment, is skipped by the safe cast.
     */
    override fun onKeywordChanged(keyword: String) {
        (binding.viewPager.findFragment(LibraryPagerType.BOOK.position) as? SearchListerFragment)?.searchTextChanged(keyword)
        (binding.viewPager.findFragment(LibraryPagerType.AUDIO.position) as? SearchListerFragment)?.searchTextChanged(keyword)
    }

    override fun setUpViews() {
        setHasOptionsMenu(true)
        setUpViewPager()
    }

    /**
     * Expands the action view first, because the SearchView is not shown until its menu item is
     * expanded; focus is requested only after that.
     */
    override fun requestSearchViewFocus() {
        searchMenuItem?.expandActionView()
        searchBar?.requestFocus()
    }

    /**
     * Deferred until the pager's next pre-draw, so the page is selected after the pager has been
     * laid out with its adapter.
     */
    override fun setCurrentPage(page: Int) {
        binding.viewPager.doOnPreDraw {
            binding.viewPager.setCurrentItem(page)
        }
    }

    private fun setUpViewPager() {
        adapter = SearchAdapter(this, args.libraryType)

        binding.viewPager.adapter = adapter
        // Keeps up to two pages on each side of the current one alive, so pages that are not
        // showing can still receive keyword updates in onKeywordChanged.
        binding.viewPager.offscreenPageLimit = 2

        // The position equal to BOOK.position is titled books, and every other position is titled
        // audiobooks.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                LibraryPagerType.BOOK.position -> resources.getString(R.string.books)
                else -> resources.getString(R.string.audiobooks)
            }
        }.attach()
    }

    /**
     * Deferred until the search bar's next pre-draw, and submit is false, so onQueryTextSubmit is
     * not called; the text change still reaches onQueryTextChange, which forwards it only while
     * the fragment is visible.
     */
    override fun setSearchViewKeyword(keyword: String) {
        searchBar?.doOnPreDraw {
            searchBar?.setQuery(keyword, false)
        }
    }

    /**
     * Does nothing when the search bar or its edit text is not available; otherwise the edit text
     * is handed to the showKeyboard overload that takes a view.
     */
    override fun showKeyboard() {
        searchBar?.findEditText()?.let { showKeyboard(it) }
    }
}
