/*
 * Shows the user's purchased books in a pull-to-refresh list and forwards taps and refreshes to
 * its Moxy presenter, which drives the screen back through the PurchasedBooksListerView methods.
 * setUpViews builds the adapter and wires refresh to presenter.loadBooks. Because the adapter is
 * lateinit, setUpViews must run before setBooks or bookRestored is called. The presenter is
 * injected by Hilt, and providesPresenter hands that instance to Moxy. The spinner and the
 * empty-state panel change only when the presenter calls for it.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentUserBooksListerBinding
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.ui.main.userbooks.adapter.UserWishlistBooksListAdapter
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragmentDirections

@AndroidEntryPoint
class PurchasedBooksListerFragment : Hilt_PurchasedBooksListerFragment(R.layout.fragment_user_books_lister),
    PurchasedBooksListerView {

    private val binding: FragmentUserBooksListerBinding by viewBinding(FragmentUserBooksListerBinding::bind)

    @InjectPresenter
    @Inject
    lateinit var presenter: PurchasedBooksListerPresenter

    override fun getFragmentId() = R.id.purchasedBooksLister

    private lateinit var adapter: UserWishlistBooksListAdapter

    override fun setUpViews() {
        setUpRecyclerView()
        // A pull gesture reloads the whole list; the spinner stays on until the presenter calls
        // hideProgress after the request ends.
        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadBooks() }
    }

    private fun setUpRecyclerView() {
        // The deletion callback does nothing on this screen, and the last callback lets the
        // adapter report that it has run out of rows so the presenter can show the empty state.
        adapter = UserWishlistBooksListAdapter(
            { book -> presenter.bookChosen(book) },
            bookDeleted = { _, _ -> },
            { presenter.booksEmpty() }
        )

        binding.recyclerView.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this refers to the fragment's adapter field, since a bare adapter
            // inside apply would be the RecyclerView's own property being assigned.
            adapter = this@PurchasedBooksListerFragment.adapter
        }
    }

    override fun setBooks(booksList: List<FeaturedBookEntity>) {
        adapter.setBooks(booksList)
    }

    override fun bookRestored(book: FeaturedBookEntity, position: Int) {
        adapter.bookRestored(position, book)
    }

    override fun hideProgress() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun openBookDetails(bookId: String, bookTitle: String, bookImage: String, bookAuthor: String, bookType: PresentationBookType, libraryId: String) {
        navigate(UserBooksPagerFragmentDirections.userBooksPagerToDetailed(bookId, libraryId, bookTitle, bookAuthor, bookImage, bookType))
    }

    override fun openAuthInclusive() {
        // Only a UserBooksPagerFragment parent runs the auth check; under any other parent this
        // call does nothing.
        when(val parentFragment = parentFragment) {
            is UserBooksPagerFragment -> parentFragment.checkAuthState()
        }
    }

    /**
     * Moxy gets the Hilt-injected instance here instead of constructing its own.
     */
    @ProvidePresenter
    fun providesPresenter(): PurchasedBooksListerPresenter = presenter

    override fun showEmptyState(icon: Int, notice: Int) {
        with(binding.emptyState) {
            ivEmpty.setImageResource(icon)
            tvEmpty.text = resources.getString(notice)
            emptyState.isVisible = true
        }
    }

    override fun hideEmptyState() {
        binding.emptyState.emptyState.isGone = true
    }

    companion object {
        fun newInstance() = PurchasedBooksListerFragment()
    }
}
