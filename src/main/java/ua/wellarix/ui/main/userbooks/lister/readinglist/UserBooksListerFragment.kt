/*
 * Shows the user's reading list as a paged RecyclerView and serves as the Moxy view of
 * UserBooksListerPresenter. Row taps, download and delete buttons, sync clicks, swipes,
 * pull-to-refresh and the undo snackbar all go to the presenter. The presenter answers through the
 * view methods below: it submits paging data, patches single rows, navigates, or starts download
 * and deletion workers. Three broadcast receivers turn worker intents into presenter calls. An
 * adapter observer sends the presenter a fresh item snapshot after each structural change.
 * registerReceivers and unregisterReceivers use adapter, so setUpViews must have run first.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import com.google.android.material.snackbar.Snackbar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import ua.wellarix.R
import ua.wellarix.databinding.FragmentUserBooksListerBinding
import ua.wellarix.mobile.base.util.ItemsMovementSwipeToDeleteCallback
import ua.wellarix.mobile.base.util.PagingLoadStateAdapter
import ua.wellarix.mobile.base.util.showcaseDeletionFunctionality
import ua.wellarix.mobile.domain.enums.BookLinkFormat
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.worker.DeletionWorker
import ua.wellarix.mobile.worker.DownloadWorker
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.ui.main.userbooks.adapter.UserBooksDiffCallback
import ua.wellarix.ui.main.userbooks.adapter.UserBooksListAdapter
import ua.wellarix.ui.main.userbooks.entity.SyncEntity
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragmentDirections

@AndroidEntryPoint
class UserBooksListerFragment : Hilt_UserBooksListerFragment(R.layout.fragment_user_books_lister),
    UserBooksListerView {

    /**
     * Hilt injects this instance and providesPresenter hands the same object to Moxy, so the
     * presenter carries Hilt's dependencies.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UserBooksListerPresenter

    /**
     * Assigned only in setUpRecyclerView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: UserBooksListAdapter

    private lateinit var itemTouchHelper: ItemTouchHelper

    private val binding by viewBinding(FragmentUserBooksListerBinding::bind)

    /**
     * Forwards only inserts, moves and removals, each time as a copied list of adapter.snapshot().
     * Content changes such as progress or sync updates do not trigger onItemRangeChanged here, so
     * they send no snapshot.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                presenter.saveBooksStateSnapshot(adapter.snapshot().toList())
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            presenter.saveBooksStateSnapshot(adapter.snapshot().toList())
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            presenter.saveBooksStateSnapshot(adapter.snapshot().toList())
        }
    }

    /**
     * Relays a finished download. A null intent or a missing extra falls back to an empty string
     * or false, so the presenter always receives non-null values.
     */
    private val downloadBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.bookDownloadResponse(
                downloadedBookId = intent?.getStringExtra("BOOK_ID") ?: String.EMPTY,
                bookPath = intent?.getStringExtra("BOOK_PATH") ?: String.EMPTY,
                error = intent?.getStringExtra("BOOK_ERROR") ?: String.EMPTY,
                isPreview = intent?.getBooleanExtra("IS_PREVIEW", false) ?: false
            )
        }
    }

    /**
     * Progress extras use the action name as a key prefix; a missing progress value arrives as 0.
     */
    private val downloadProgressBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.bookDownloadProgressResponse(
                downloadProgressBookId = intent?.getStringExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Id") ?: String.EMPTY,
                progress = intent?.getIntExtra("ua.wellarix.ProductDownloadingProgressBroadcast.Progress", 0) ?: 0
            )
        }
    }

    /**
     * Reports a deletion result; a missing BOOK_DELETED extra is read as not deleted.
     */
    private val deletionBroadcast = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            presenter.bookDeletedResponse(
                deletedBookId = intent?.getStringExtra("BOOK_ID") ?: String.EMPTY,
                isDeleted = intent?.getBooleanExtra("BOOK_DELETED", false) ?: false
            )
        }
    }

    companion object {
        /**
         * Takes no arguments; the fragment keeps all state in the presenter and the adapter.
         */
        fun newInstance() = UserBooksListerFragment()
    }

    /**
     * Methods overriding
     */
    override fun getFragmentId() = R.id.userBooksLister

    override fun setUpViews() {
        setUpRecyclerView()

        // Reloads the paging source; the spinner stays until the presenter calls hideProgress.
        binding.swipeRefreshLayout.setOnRefreshListener { adapter.refresh() }
        binding.swipeRefreshLayout.setProgressViewOffset(
            false,
            resources.getDimensionPixelSize(R.dimen.base_padding_small),
            resources.getDimensionPixelSize(R.dimen.base_padding_giant)
        )
    }

    /**
     * RECEIVER_NOT_EXPORTED keeps these receivers closed to broadcasts from other apps; the
     * actions must match what the workers send.
     */
    override fun registerReceivers() {
        ContextCompat.registerReceiver(
            requireContext(),
            downloadBroadcast,
            IntentFilter("ua.wellarix.DownloadBroadcast"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            requireContext(),
            downloadProgressBroadcast,
            IntentFilter("ua.wellarix.ProductDownloadingProgressBroadcast"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
        ContextCompat.registerReceiver(
            requireContext(),
            deletionBroadcast,
            IntentFilter("ua.wellarix.DeletionBroadcast"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        // Registered together with the receivers so that snapshots only flow while receivers are
        // active.
        adapter.registerAdapterDataObserver(
            adapterDataObserver
        )
    }

    override fun unregisterReceivers() {
        // runCatching discards any exception, including one from requireContext, from an
        // uninitialized adapter or from unregistering a receiver that is not registered, so this
        // call never crashes the fragment.
        kotlin.runCatching {
            requireContext().unregisterReceiver(downloadBroadcast)
            requireContext().unregisterReceiver(downloadProgressBroadcast)
            requireContext().unregisterReceiver(deletionBroadcast)
            adapter.unregisterAdapterDataObserver(
                adapterDataObserver
            )
        }
    }

    /**
     * MVP
     */
    @ProvidePresenter
    fun providesPresenter(): UserBooksListerPresenter {
        return presenter
    }

    /**
     * RecyclerView region
     */
    private fun setUpRecyclerView() {
        adapter = UserBooksListAdapter(
            userBooksDiffCallback = UserBooksDiffCallback,
            bookChosen = { book -> presenter.bookChosen(book) },
            bookDeleted = { book -> presenter.bookDeleted(book) },
            downloadBook = { book -> presenter.downloadingBtnClicked(book) },
            deleteBook = { book -> presenter.deleteDownloadingBtnClicked(book) },
            syncClicked = { syncData -> presenter.syncClicked(syncData) }
        )
        // A swipe passes the row's absoluteAdapterPosition. Because the load-state footer comes
        // after all book rows in the concatenated adapter, that position equals the book's index
        // in the paging adapter; for example, the third row gives 2.
        itemTouchHelper = ItemTouchHelper(
            object : ItemsMovementSwipeToDeleteCallback(
                requireContext(),
                true,
                false,
                IntRange(0, 0)
            ) {
                override fun onItemSwiped(viewHolder: RecyclerView.ViewHolder) {
                    adapter.bookDeleted(viewHolder.absoluteAdapterPosition)
                }
            }
        )

        binding.recyclerView.apply {
            // Row changes must not resize the RecyclerView itself.
            setHasFixedSize(true)
            itemTouchHelper.attachToRecyclerView(this)
            layoutManager = LinearLayoutManager(requireContext())
            // Inside apply, plain adapter means RecyclerView.adapter, hence the qualified this.
            // The RecyclerView gets the footer wrapper, while the field keeps the bare paging
            // adapter that refresh, snapshot and row updates use.
            adapter = this@UserBooksListerFragment.adapter.withLoadStateFooter(PagingLoadStateAdapter())
        }
    }

    /**
     * View region
     */
    override fun openBookDetails(
        bookId: String,
        bookTitle: String,
        bookImage: String,
        bookAuthor: String,
        bookType: PresentationBookType,
        libraryId: String
    ) {
        // Directions come from the parent pager's graph because this fragment is hosted inside
        // UserBooksPagerFragment; libraryId fills the libraryType argument.
        navigate(
            UserBooksPagerFragmentDirections.userBooksPagerToDetailed(
                bookId = bookId,
                libraryType = libraryId,
                bookTitle = bookTitle,
                bookAuthor = bookAuthor,
                bookImage = bookImage,
                bookType = bookType
            )
        )
    }

    override fun openPlayer(book: AudioBookEntity) {
        navigate(UserBooksPagerFragmentDirections.userBooksPagerToPlayer(book = book))
    }

    override fun openReader(bookId: String, libraryId: String, bookLocalPath: String) {
        navigate(
            UserBooksPagerFragmentDirections.userBooksPagerToReader(
                bookId = bookId,
                libraryId = libraryId,
                bookPath = bookLocalPath
            )
        )
    }

    /**
     * Icon and text are resource ids chosen by the presenter; the layout is shown only after both
     * are set.
     */
    override fun showEmptyState(@DrawableRes icon: Int, @StringRes notice: Int) {
        binding.emptyState.ivEmpty.setImageResource(icon)
        binding.emptyState.tvEmpty.text = resources.getString(notice)

        binding.emptyState.emptyState.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        binding.emptyState.emptyState.visibility = View.GONE
    }

    /**
     * The Cancel action asks the presenter to undo the pending deletion; the anchor keeps the
     * snackbar above the bottom navigation bar.
     */
    override fun showBookDeletedSnackBar() {
        val snackBar = Snackbar.make(binding.root, R.string.book_deleted, Snackbar.LENGTH_LONG)
            .setActionTextColor(ContextCompat.getColor(requireContext(), R.color.color_blue))
            .setAction(R.string.cancel) {
                presenter.bookDeletionCancelled()
            }
        snackBar.setAnchorView(R.id.main_bottom_navigation)
        snackBar.show()
    }

    override fun showProgress() {
        binding.swipeRefreshLayout.isRefreshing = true
    }

    override fun hideProgress() {
        // Clears the refresh indicator only if it is showing, so repeated calls are harmless.
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    override fun submitBooks(books: PagingData<FeaturedBookEntity>) {
        // submitData suspends while the data is collected, so it runs in the view lifecycle scope
        // and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.submitData(books)
        }
    }

    /**
     * The presenter supplies both the id and the position; a null progress is passed through to
     * the adapter unchanged.
     */
    override fun updateBookDownloadingProgress(bookId: String, position: Int, progress: Int?) {
        adapter.updateBookDownloadingProgress(
            bookId,
            position,
            progress
        )
    }

    /**
     * Sets one row's downloaded flag and progress in a single adapter call.
     */
    override fun updateBookDownloadState(bookId: String, isDownloaded: Boolean, position: Int, progress: Int?) {
        adapter.updateBookDownloadState(
            bookId,
            isDownloaded,
            position,
            progress
        )
    }

    /**
     * updateDate is nullable and is passed on as given, with no default.
     */
    override fun updateBookSyncState(isInProgress: Boolean, position: Int, updateDate: Long?) {
        adapter.updateBookSyncState(
            isInProgress,
            position,
            updateDate
        )
    }

    /**
     * Runs the RecyclerView extension showcaseDeletionFunctionality on the book list.
     */
    override fun showcaseDeletionFunctionality() {
        binding.recyclerView.showcaseDeletionFunctionality()
    }

    override fun launchDownloadWorker(
        bookId: String,
        bookTitle: String,
        bookLink: String,
        fileType: String,
        isPreview: Boolean
    ) {
        // If the fragment is detached, context is null and no worker starts. An unrecognized
        // fileType, where fromFormatValue returns null, downloads as EPUB.
        context?.let { ctx ->
            DownloadWorker.launchDownloadWorker(
                context = ctx,
                bookId = bookId,
                bookTitle = bookTitle,
                fileUrl = bookLink,
                bookFileType = BookLinkFormat.fromFormatValue(fileType) ?: BookLinkFormat.EPUB,
                isPreview = isPreview
            )
        }
    }

    override fun launchDeletionWorker(bookId: String) {
        // Skipped silently when the fragment has no context, just as for downloads.
        context?.let { ctx -> DeletionWorker.launchDeletionWorker(context = ctx, bookId = bookId) }
    }

    /**
     * Authentication is delegated to the parent pager; with any other parent the safe cast yields
     * null and nothing happens.
     */
    override fun openAuthInclusive() {
        (parentFragment as? UserBooksPagerFragment)?.checkAuthState()
    }
}
