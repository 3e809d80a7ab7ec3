/*
 * Paged list adapter that shows a user's books, audiobooks and a sync row in one RecyclerView.
 * getItemViewType reads each item's bookType, onCreateViewHolder turns that type into one of three
 * holders, and onBindViewHolder binds the item with the constructor callbacks. The update methods
 * change the item at a position in place and call notifyItemChanged, so only that row redraws.
 * Download updates are dropped when the item at the given position has a different productId.
 */
package ua.wellarix.ui.main.userbooks.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ua.wellarix.R
import ua.wellarix.databinding.RvItemAudioBookProgressBinding
import ua.wellarix.databinding.RvItemBookProgressBinding
import ua.wellarix.databinding.RvItemSyncBinding
import ua.wellarix.mobile.domain.util.toSimpleDateWithTime
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType
import ua.wellarix.ui.main.userbooks.entity.SyncEntity
import ua.wellarix.util.showPopup

/**
 * bookChosen fires on a row tap, and downloadBook and deleteBook fire from the download control.
 * syncClicked fires from the sync row. bookDeleted is reached only through bookDeleted(position).
 */
class UserBooksListAdapter(
    userBooksDiffCallback: UserBooksDiffCallback,
    private val bookChosen: (FeaturedBookEntity) -> Unit,
    private val bookDeleted: (FeaturedBookEntity) -> Unit,
    private val downloadBook: (FeaturedBookEntity) -> Unit,
    private val deleteBook: (FeaturedBookEntity) -> Unit,
    private val syncClicked: (SyncEntity) -> Unit
) : PagingDataAdapter<FeaturedBookEntity, RecyclerView.ViewHolder>(userBooksDiffCallback) {

    /**
     * Binds the plain book layout. AudioBookViewHolder runs the same steps against its own layout,
     * so a change to one usually belongs in both.
     */
    inner class BookViewHolder(private val binding: RvItemBookProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBook(
            book: FeaturedBookEntity,
            bookChosen: (FeaturedBookEntity) -> Unit,
            downloadBook: (FeaturedBookEntity) -> Unit,
            deleteBook: (FeaturedBookEntity) -> Unit
        ) {
            binding.ivIllustration.load(book.image)

            // Holders are recycled, so the GONE branch is needed to hide progress left over from
            // an earlier item. A fractional value such as 42.7 would read "42.7%", while toInt
            // gives the bar 42.
            book.progress?.visibleProgress?.let {
                binding.tvProgress.text = "${book.progress?.visibleProgress}%"
                binding.progressBar.progress = book.progress!!.visibleProgress!!.toInt()
                binding.progressWrapper.visibility = View.VISIBLE
            } ?: run {
                binding.progressWrapper.visibility = View.GONE
            }

            binding.tvAuthor.text = book.authorName
            binding.tvTitle.text = book.name

            binding.root.setOnClickListener { invokeBookChosen(bookChosen, book, it) }
            // Order of precedence: a non-null downloadingProgress shows the downloading state even
            // if isDownloaded is true. Otherwise isDownloaded picks between the downloaded and
            // not-downloaded states.
            book.downloadingProgress?.let {
                binding.cdDownloading.setDownloadingState(book.downloadingProgress ?: 0)
            } ?: run {
                book.isDownloaded.takeIf { it }
                    ?.let { binding.cdDownloading.setDownloadedState() }
                    ?: run { binding.cdDownloading.setNotDownloadedState() }
            }

            // The listener depends only on isDownloaded, so during a download that is not yet
            // marked downloaded, a tap calls downloadBook again.
            if (book.isDownloaded)
                binding.cdDownloading.setOnClickListener { v -> showRemoveDownloadPopup(deleteBook, book, v) }
            else
                binding.cdDownloading.setOnClickListener { v -> invokeDownloadBook(downloadBook, book, v) }

            // A missing review and a rating of 0 both hide the rating wrapper, so the two cases
            // look the same.
            binding.rbRating.rating = book.currentUserReview?.rating ?: 0f
            binding.userRatingWrapper.visibility =
                if ((book.currentUserReview?.rating ?: 0f) == 0f) View.GONE else View.VISIBLE
        }

        private fun invokeBookChosen(function: (FeaturedBookEntity) -> Unit, entity: FeaturedBookEntity, view: View) {
            function.invoke(entity)
        }

        private fun invokeDownloadBook(function: (FeaturedBookEntity) -> Unit, entity: FeaturedBookEntity, view: View) {
            function.invoke(entity)
        }

        /**
         * deleteBook is not called directly here. It is handed to showPopup with the
         * remove_download label, anchored on the download control.
         */
        private fun showRemoveDownloadPopup(function: (FeaturedBookEntity) -> Unit, entity: FeaturedBookEntity, view: View) {
            binding.cdDownloading.showPopup(R.string.remove_download) { function.invoke(entity) }
        }
    }

    /**
     * Audiobook counterpart of BookViewHolder, with the same progress, download-state, listener
     * and rating rules.
     */
    inner class AudioBookViewHolder(private val binding: RvItemAudioBookProgressBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindBook(
            book: FeaturedBookEntity,
            bookChosen: (FeaturedBookEntity) -> Unit,
            downloadBook: (FeaturedBookEntity) -> Unit,
            deleteBook: (FeaturedBookEntity) -> Unit
        ) {
            binding.ivIllustration.load(book.image)
            book.progress?.visibleProgress?.let {
                binding.tvProgress.text = "${book.progress?.visibleProgress}%"
                binding.progressBar.progress = book.progress!!.visibleProgress!!.toInt()
                binding.progressWrapper.visibility = View.VISIBLE
            } ?: run {
                binding.progressWrapper.visibility = View.GONE
            }

            binding.tvAuthor.text = book.authorName
            binding.tvTitle.text = book.name

            binding.root.setOnClickListener { invokeBookChosen(bookChosen, book, it) }
            book.downloadingProgress?.let {
                binding.cdDownloading.setDownloadingState(book.downloadingProgress ?: 0)
            } ?: run {
                book.isDownloaded.takeIf { it }
                    ?.let { binding.cdDownloading.setDownloadedState() }
                    ?: run { binding.cdDownloading.setNotDownloadedState() }
            }

            if (book.isDownloaded)
                binding.cdDownloading.setOnClickListener { v -> showRemoveDownloadPopup(deleteBook, book, v) }
            else
                binding.cdDownloading.setOnClickListener { v -> invokeDownloadBook(downloadBook, book, v) }

            binding.rbRating.rating = book.currentUserReview?.rating ?: 0f
            binding.userRatingWrapper.visibility =
                if ((book.currentUserReview?.rating ?: 0f) == 0f) View.GONE else View.VISIBLE
        }

        private fun invokeBookChosen(function: (FeaturedBookEntity) -> Unit, entity: FeaturedBookEntity, view: View) {
            function.invoke(entity)
        }

        private fun invokeDownloadBook(function: (FeaturedBookEntity) -> Unit, entity: FeaturedBookEntity, view: View) {
            function.invoke(entity)
        }

        private fun showRemoveDownloadPopup(function: (FeaturedBookEntity) -> Unit, entity: FeaturedBookEntity, view: View) {
            binding.cdDownloading.showPopup(R.string.remove_download) { function.invoke(entity) }
        }
    }

    inner class SyncViewHolder(private val binding: RvItemSyncBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindSync(sync: SyncEntity, syncClicked: (SyncEntity) -> Unit) {
            // An in-progress sync shows the syncing text. Otherwise a known lastSyncDate is
            // formatted into the sync string. With neither, the null falls through to the
            // tap-to-sync text.
            binding.tvTitle.text = when {
                sync.isInProgress -> binding.tvTitle.resources.getString(R.string.syncing)
                sync.lastSyncDate != null -> binding.tvTitle.resources.getString(R.string.sync, sync.lastSyncDate?.toSimpleDateWithTime())
                else -> null
            } ?: binding.tvTitle.resources.getString(R.string.tap_to_sync_manually)

            binding.root.setOnClickListener { invokeSyncClicked(syncClicked, sync, it) }
        }

        private fun invokeSyncClicked(function: (SyncEntity) -> Unit, entity: SyncEntity, view: View) {
            function.invoke(entity)
        }
    }

    /**
     * The item is passed as the payload. onBindViewHolder here has no payload overload, so
     * RecyclerView's default falls back to a full rebind of that position.
     */
    private fun updateItemByPosition(payload: FeaturedBookEntity, position: Int) = notifyItemChanged(position, payload)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (PresentationBookType.fromType(viewType)) {
            PresentationBookType.AUDIO_BOOK -> AudioBookViewHolder(
                RvItemAudioBookProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            PresentationBookType.SYNC -> SyncViewHolder(
                RvItemSyncBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            else -> BookViewHolder(
                RvItemBookProgressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null items, such as paging placeholders, leave the holder untouched. The sync row falls
        // back to SyncEntity.emptySync() when the item has no sync.
        getItem(position)?.let { book ->
            if (holder is BookViewHolder)
                holder.bindBook(book, bookChosen, downloadBook, deleteBook)
            else if (holder is AudioBookViewHolder)
                holder.bindBook(book, bookChosen, downloadBook, deleteBook)
            else if (holder is SyncViewHolder)
                holder.bindSync(book.sync ?: SyncEntity.emptySync(), syncClicked)
        }
    }

    /**
     * Falls back to BOOK's type when the item is null or has no bookType, which keeps
     * onCreateViewHolder on its default branch.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.let { book ->
            book.bookType?.type
        } ?: PresentationBookType.BOOK.type

    /**
     * peek reads the item without triggering page loads. runCatching swallows failures, such as a
     * position that is out of range after the list changed. For example, ("42", true, 3, null)
     * with productId "42" at position 3 clears the progress, and the row rebinds as downloaded.
     */
    fun updateBookDownloadState(bookId: String, isDownloaded: Boolean, position: Int, progress: Int?) {
        runCatching {
            peek(position)
                ?.takeIf { it.productId == bookId }
                ?.apply {
                    this.isDownloaded = isDownloaded
                    this.downloadingProgress = progress
                    updateItemByPosition(this, position)
                }
        }
    }

    /**
     * Only the progress is changed. isDownloaded keeps its value, so the tap listener set at bind
     * time stays the same until a state update arrives.
     */
    fun updateBookDownloadingProgress(bookId: String, position: Int, progress: Int?) {
        runCatching {
            peek(position)
                ?.takeIf { it.productId == bookId }
                ?.apply {
                    this.downloadingProgress = progress
                    updateItemByPosition(this, position)
                }
        }
    }

    /**
     * Uses getItem rather than peek, so it may trigger a page load. It only forwards the item to
     * bookDeleted and does not remove the row itself.
     */
    fun bookDeleted(position: Int) {
        getItem(position)?.let { bookDeleted.invoke(it) }
    }

    /**
     * Unlike the download updates, there is no productId check, so whatever item sits at the
     * position is changed. A null sync leaves the fields unset, but the row is still notified.
     */
    fun updateBookSyncState(isInProgress: Boolean, position: Int, updateDate: Long?) {
        runCatching {
            peek(position)?.apply {
                sync?.isInProgress = isInProgress
                sync?.lastSyncDate = updateDate

                updateItemByPosition(this, position)
            }
        }
    }
}
