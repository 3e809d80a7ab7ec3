/*
 * Shows one pager page of paged search results in a two-column grid and drives it from a Moxy
 * presenter, which answers through the SearchListerView callbacks. newInstance puts the pager type
 * and library type into the arguments bundle, navArgs reads them back, and providesPresenter hands
 * them to the injected presenter, so arguments must be set before Moxy asks for it. The adapter is
 * lateinit and created in setUpRecyclerView, so showBooks, triggerRefresh and book taps depend on
 * setUpViews having run first.
 */
package ua.wellarix.ui.main.search.lister

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentSearchListerBinding
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.category.adapter.CategoryBookItemDecoration
import ua.wellarix.ui.main.category.adapter.CategoryBooksAdapter
import ua.wellarix.ui.main.category.adapter.CategoryBooksItemComparator
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.ui.main.search.pager.SearchPagerFragmentDirections

@AndroidEntryPoint
class SearchListerFragment : Hilt_SearchListerFragment(R.layout.fragment_search_lister),
    SearchListerView {

    /**
     * Bound to the fragment's view, so it is usable only while that view exists.
     */
    private val binding: FragmentSearchListerBinding by viewBinding(
        FragmentSearchListerBinding::bind
    )

    /**
     * Read from the arguments bundle; fromBundle throws if either key is missing or null.
     */
    private val args by navArgs<SearchListerFragmentArgs>()

    private lateinit var adapter: CategoryBooksAdapter

    /**
     * Hilt injects the instance, and Moxy then obtains it through providesPresenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: SearchListerPresenter

    override fun getFragmentId(): Int = R.id.searchLister

    /**
     * Moxy calls this through the presenter binder; the injected presenter gets its pager type and
     * library type before it is returned, so it knows which results to load.
     */
    @ProvidePresenter
    fun providesPresenter(): SearchListerPresenter {
        presenter.setLibraryInfo(args.libraryPagerType, args.libraryType)
        return presenter
    }

    override fun setUpViews() {
        setUpRecyclerView()
        with(binding) {
            // The pull gesture is off, but showProgress and hideProgress still use the layout's
            // spinner as a loading indicator.
            swipeRefreshLayout.isEnabled = false
        }
    }

    private fun setUpRecyclerView() {
        val libraryType = args.libraryType
        adapter =
            CategoryBooksAdapter(CategoryBooksItemComparator, { presenter.bookChosen(it) }, libraryType)
        with(binding.recyclerView) {
            setHasFixedSize(true)
            addItemDecoration(CategoryBookItemDecoration())
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Inside with(recyclerView) a bare adapter means the RecyclerView's own property, so
            // the qualifier is needed to assign the fragment's adapter.
            adapter = this@SearchListerFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    // Only the switch to a finger drag hides the keyboard; settling and idle
                    // states are ignored.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        presenter.hideKeyboard()
                    }
                }
            })
        }
    }

    fun searchTextChanged(keyword: String) {
        presenter.searchTextChanged(keyword)
    }

    override fun showBooks(productsPagingSource: PagingData<FeaturedBookEntity>) {
        // submitData suspends while the stream is consumed, so it runs in the view lifecycle scope
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(productsPagingSource)
        }
    }

    override fun showEmptyState(icon: Int, notice: Int) {
        with(binding) {
            emptyState.ivEmpty.setImageResource(icon)
            // icon is a drawable resource id and notice a string resource id.
            emptyState.tvEmpty.text = resources.getString(notice)
            emptyState.emptyState.visibility = View.VISIBLE
        }
    }

    override fun showProgress() {
        with(binding){
            swipeRefreshLayout.isRefreshing = true
        }
    }

    override fun triggerRefresh() {
        // Makes the adapter reload its paged data from the start.
        adapter.refresh()
    }

    override fun hideEmptyState() {
        with(binding) {
            emptyState.emptyState.visibility = View.GONE
        }
    }

    override fun hideProgress() {
        with(binding) {
            if (swipeRefreshLayout.isRefreshing)
                swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        // The action comes from the search pager's directions, and libraryId goes into the
        // destination's libraryType argument.
        navigate(
            SearchPagerFragmentDirections.searchPagerToDetailed(
                bookId = bookId,
                libraryType = libraryId,
                bookTitle = bookTitle,
                bookAuthor = bookAuthor,
                bookImage = bookImage,
                bookType = bookType
            )
        )
    }

    companion object {
        fun newInstance(pagerType: LibraryPagerType, libraryType: String): SearchListerFragment {
            val args = SearchListerFragmentArgs(
                libraryPagerType = pagerType,
                libraryType = libraryType
            )
            return SearchListerFragment().apply {
                // The bundle uses the same keys that fromBundle reads, so navArgs can rebuild the
                // arguments.
                arguments = args.toBundle()
            }
        }
    }
}
