/*
 * Shows one category's books as a paged two-column grid with pull-to-refresh. The navigation
 * arguments give the presenter its category info when Moxy asks for the presenter. The presenter
 * hands pages to the grid through showBooks and drives the spinner through showProgress and
 * hideProgress. Book taps go back through the presenter, which calls openBookDetails to navigate.
 * setUpViews must run before showBooks, because the adapter is lateinit.
 */
package ua.wellarix.ui.main.category.lister

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.paging.PagingData
import androidx.recyclerview.widget.GridLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.R
import ua.wellarix.databinding.FragmentCategoryListerBinding
import ua.wellarix.mobile.base.util.PagingLoadStateAdapter
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.category.adapter.CategoryBookItemDecoration
import ua.wellarix.ui.main.category.adapter.CategoryBooksAdapter
import ua.wellarix.ui.main.category.adapter.CategoryBooksItemComparator
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

@AndroidEntryPoint
class CategoryListerFragment :
    Hilt_CategoryListerFragment(R.layout.fragment_category_lister),
    CategoryListerView {

    // Binding
    private val binding: FragmentCategoryListerBinding by viewBinding(FragmentCategoryListerBinding::bind)

    // Paging adapter for the book grid
    private lateinit var adapter: CategoryBooksAdapter

    override fun getFragmentId() = R.id.categoryLister

    companion object {
        fun newInstance(
            pagerType: LibraryPagerType,
            libraryType: String,
            categoryId: String,
        ) = CategoryListerFragment().apply {
            // The category name, the fourth argument, is always String.EMPTY on this path.
            arguments = CategoryListerFragmentArgs(pagerType, libraryType, categoryId, String.EMPTY).toBundle()
        }
    }

    // Arguments
    private val args: CategoryListerFragmentArgs by navArgs()

    // Presenter
    @Inject
    @InjectPresenter
    lateinit var presenter: CategoryListerPresenter

    @ProvidePresenter
    fun providesPresenter(): CategoryListerPresenter {
        // The category info is set here so the presenter has it before Moxy starts using the
        // presenter.
        presenter.setCategoryInfo(args.libraryPagerType, args.libraryType, args.categoryId, args.categoryName)
        return presenter
    }

    override fun setUpViews() {
        setUpRecyclerView()
        binding.swipeRefreshLayout.setOnRefreshListener {
            // Reloads the paged data from the start. The swipe gesture turns the spinner on by
            // itself, and hideProgress clears it.
            adapter.refresh()
        }
    }

    /**
     * Set up the book lister RecyclerView
     */
    private fun setUpRecyclerView() {
        adapter = CategoryBooksAdapter(
            diffCallback = CategoryBooksItemComparator,
            bookChosen = { book -> presenter.bookChosen(book) },
            libraryId = args.libraryType
        )
        with(binding.recyclerView) {
            setHasFixedSize(true)
            addItemDecoration(CategoryBookItemDecoration())
            layoutManager = GridLayoutManager(requireContext(), 2)
            // `this@` is needed because inside `with`, a bare `adapter` means
            // RecyclerView.adapter. The grid gets the books adapter joined with a load-state
            // footer.
            adapter = this@CategoryListerFragment.adapter.withLoadStateFooter(PagingLoadStateAdapter())
        }
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String,
    ) {
        navigate(
            CategoryListerFragmentDirections.categoryToDetailed(
                bookId, bookTitle, bookAuthor, bookImage, bookType, libraryId
            )
        )
    }

    override fun showBooks(productsPagingSource: PagingData<FeaturedBookEntity>) {
        // submitData suspends until the next submission, so it runs in the view's lifecycle scope
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(productsPagingSource)
        }
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // The flag is written only when the spinner is actually showing.
        if (binding.swipeRefreshLayout.isRefreshing) binding.swipeRefreshLayout.isRefreshing = false
    }
}
