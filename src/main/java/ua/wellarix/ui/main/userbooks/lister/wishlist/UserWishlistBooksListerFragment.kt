/*
 * Shows the user's wishlist in a swipe-refreshable RecyclerView and hands every user action to
 * UserWishlistBooksListerPresenter, which drives the screen back through the
 * UserWishlistBooksListerView callbacks. Taps, swipe deletions and an emptied list go from the
 * adapter to the presenter. The presenter then calls back to set books, toggle progress and empty
 * state, offer undo in a snackbar, restore a book or navigate. setUpViews must run before any
 * callback that touches the adapter, because it creates the adapter.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ua.wellarix.R
import ua.wellarix.databinding.FragmentUserBooksListerBinding
import ua.wellarix.mobile.base.util.ItemsMovementSwipeToDeleteCallback
import ua.wellarix.mobile.base.util.showcaseDeletionFunctionality
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.ui.main.userbooks.adapter.UserWishlistBooksListAdapter
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragmentDirections

@AndroidEntryPoint
class UserWishlistBooksListerFragment : Hilt_UserWishlistBooksListerFragment(R.layout.fragment_user_books_lister), UserWishlistBooksListerView {

    companion object {
        fun newInstance(): UserWishlistBooksListerFragment = UserWishlistBooksListerFragment()
    }

    private val binding: FragmentUserBooksListerBinding by viewBinding(FragmentUserBooksListerBinding::bind)

    /**
     * Assigned only in setUpRecyclerView, so setBooks or bookRestored called before setUpViews
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: UserWishlistBooksListAdapter
    private lateinit var itemTouchHelper: ItemTouchHelper

    /**
     * Hilt injects the presenter and providesPresenter returns that instance to Moxy, so Moxy does
     * not build its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UserWishlistBooksListerPresenter

    @ProvidePresenter
    fun providesPresenter() = presenter

    override fun getFragmentId(): Int = R.id.userWishlistBooksLister

    override fun setUpViews() {
        setUpRecyclerView()

        binding.swipeRefreshLayout.setOnRefreshListener { presenter.loadBooks() }
    }

    private fun setUpRecyclerView() {
        // Callbacks are selection, deletion with the removed item's position, and notice that the
        // list has become empty.
        adapter = UserWishlistBooksListAdapter(
            { book -> presenter.bookChosen(book) },
            { book, position -> presenter.bookDeleted(book, position) },
            { presenter.booksEmpty() }
        )
        itemTouchHelper = object : ItemsMovementSwipeToDeleteCallback(requireContext(), true, false) {
            override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
                // A swipe goes through the adapter's bookDeleted, not straight to the presenter,
                // so the adapter's own list stays in step with what is shown.
                adapter.bookDeleted(viewHolder.absoluteAdapterPosition)
            }
        }.run { ItemTouchHelper(this) }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            layoutManager = LinearLayoutManager(requireContext())
            // The qualified this is needed because inside apply a bare adapter would resolve to
            // RecyclerView's own adapter property.
            adapter = this@UserWishlistBooksListerFragment.adapter
        }
    }

    override fun showcaseDeletionFunctionality() {
        binding.recyclerView.showcaseDeletionFunctionality()
    }

    override fun setBooks(booksList: List<FeaturedBookEntity>) {
        adapter.setBooks(booksList)
    }

    override fun hideEmptyState() {
        with(binding.emptyState) {
            // Only visibility changes, and the icon and text stay as set by the last
            // showEmptyState.
            emptyState.isVisible = false
        }
    }

    override fun showEmptyState(icon: Int, notice: Int) {
        with(binding.emptyState) {
            ivEmpty.setImageResource(icon)
            tvEmpty.text = resources.getString(notice)
            emptyState.isVisible = true
        }
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // Resets the refresh indicator only if it is currently spinning.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The cancel action sends the undo to the presenter. The snackbar is anchored to the bottom
     * navigation so it appears above it.
     */
    override fun showBookDeletedSnackBar() {
        Snackbar.make(
            binding.root,
            R.string.book_deleted,
            Snackbar.LENGTH_LONG
        )
            .setActionTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_blue
                )
            )
            .setAction(R.string.cancel) { presenter.bookDeletionCancelled() }
            .apply { setAnchorView(R.id.main_bottom_navigation) }
            .show()
    }

    override fun bookRestored(book: FeaturedBookEntity, position: Int) {
        // The adapter takes position first, the reverse of this method's order.
        adapter.bookRestored(position, book)
    }

    override fun openAuthInclusive() {
        (parentFragment as? UserBooksPagerFragment)?.checkAuthState()
    }

    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        // Navigation uses the pager's directions, and libraryId is passed on as the libraryType
        // argument.
        navigate(UserBooksPagerFragmentDirections.userBooksPagerToDetailed(
            bookId = bookId,
            libraryType = libraryId,
            bookTitle = bookTitle,
            bookAuthor = bookAuthor,
            bookImage = bookImage,
            bookType = bookType
        ))
    }
}
