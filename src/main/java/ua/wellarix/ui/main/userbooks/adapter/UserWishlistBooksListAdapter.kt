/*
 * A RecyclerView adapter that shows a wishlist of books, picking an audio-book row or a plain book
 * row from each entry's type value. The adapter owns a mutable list. setBooks replaces that list
 * and lets DiffUtil send the changes, while bookDeleted and bookRestored edit it in place and
 * notify a single row. A deletion reports the removed entry and its index to the owner, then fires
 * booksEmpty once nothing is left, so an undo can put the entry back at that index. Both holders
 * fill the same fields: cover, progress, author, title, click action and rating line.
 */
package ua.wellarix.ui.main.userbooks.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ua.wellarix.R
import ua.wellarix.databinding.RvItemAudioBookProgressBinding
import ua.wellarix.databinding.RvItemBookProgressBinding
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

class UserWishlistBooksListAdapter(
    private val bookChosen: (FeaturedBookEntity) -> Unit,
    private val bookDeleted: (FeaturedBookEntity, position: Int) -> Unit,
    private val booksEmpty: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changed only by the methods below, each of which sends the matching notification so the
     * RecyclerView stays in step with this list.
     */
    private val books: MutableList<FeaturedBookEntity> = mutableListOf()

    override fun getItemCount() = books.size

    /**
     * The view type is the book's type int, which onCreateViewHolder maps back with fromType; any
     * type other than AUDIO_BOOK gets a BookViewHolder.
     */
    override fun getItemViewType(position: Int): Int = books[position].bookType.type

    private fun checkBooksEmptyState() {
        if (books.isEmpty()) {
            booksEmpty()
        }
    }

    /**
     * Position must be a valid index. The owner's callback runs after the row is removed, and the
     * empty check comes last so booksEmpty sees the shortened list.
     */
    fun bookDeleted(position: Int) {
        val book = books[position]
        books.remove(book)
        notifyItemRemoved(position)
        bookDeleted.invoke(book, position)
        checkBooksEmptyState()
    }

    /**
     * Position may be from 0 to the current size, for example the index that bookDeleted passed to
     * its callback.
     */
    fun bookRestored(position: Int, book: FeaturedBookEntity) {
        books.add(position, book)
        notifyItemInserted(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(PresentationBookType.fromType(viewType)) {
            PresentationBookType.AUDIO_BOOK -> AudioBookViewHolder(
                RvItemAudioBookProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> BookViewHolder(
                RvItemBookProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row's data is read from the holder's absolute adapter position, not from the
        // position parameter.
        val book = books[holder.absoluteAdapterPosition]
        when(holder) {
            is BookViewHolder -> holder.bindBook(book, bookChosen)
            is AudioBookViewHolder -> holder.bindBook(book, bookChosen)
        }
    }

    fun setBooks(list: List<FeaturedBookEntity>) {
        // The old list is copied first because books is cleared in place; without the copy
        // DiffUtil would compare the new list with itself.
        val oldList = books.toList()
        books.clear()
        books.addAll(list)
        val diffUtil = UserWishlistBooksDiffUtil(oldList, books)
        DiffUtil.calculateDiff(diffUtil).dispatchUpdatesTo(this)
    }

    /**
     * Binds a plain book entry into the book progress layout.
     */
    inner class BookViewHolder(private val binding: RvItemBookProgressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBook(book: FeaturedBookEntity, bookChosen: (FeaturedBookEntity) -> Unit) {
            with(binding) {
                with(ivIllustration) {
                    load(book.image)
                }
                // The progress block is shown only when visibleProgress is non-null. The bar gets
                // that value passed through toInt, while the label shows it as is, followed by
                // "%".
                book.progress?.visibleProgress?.let {
                    tvProgress.text = "${book.progress!!.visibleProgress}%"
                    progressBar.progress = book.progress!!.visibleProgress!!.toInt()
                    progressWrapper.isVisible = true
                } ?: run {
                    progressWrapper.isGone = true
                }
                tvAuthor.text = book.authorName
                tvTitle.text = book.name
                // The listener is set again on every bind, so a recycled row always reports the
                // book it currently shows.
                root.setOnClickListener {
                    bookChosen(book)
                }

                cdDownloading.setNotVisibleState()
                // The rating is formatted to one decimal in the default locale, for example 4.46
                // becomes "4.5". The average label follows, then the ratings count inside
                // brackets.
                tvUserRating.text = buildString {
                    append("${String.format("%.1f", book.rating)} ")
                    append(tvUserRating.resources.getString(R.string.average))
                    append(" (${tvUserRating.resources.getString(R.string.ratings, book.ratingsCount)})")
                }
                rbRating.isGone = true
                // The rating line is hidden only when the rating is exactly zero.
                userRatingWrapper.isVisible = book.rating != 0f
            }
        }
    }

    /**
     * Binds the same fields as BookViewHolder, but into the audio-book layout.
     */
    inner class AudioBookViewHolder(private val binding: RvItemAudioBookProgressBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBook(book: FeaturedBookEntity, bookChosen: (FeaturedBookEntity) -> Unit) {
            with(binding) {
                with(ivIllustration) {
                    load(book.image)
                }
                book.progress?.visibleProgress?.let {
                    tvProgress.text = "${book.progress!!.visibleProgress}%"
                    progressBar.progress = book.progress!!.visibleProgress!!.toInt()
                    progressWrapper.isVisible = true
                } ?: run {
                    progressWrapper.isGone = true
                }
                tvAuthor.text = book.authorName
                tvTitle.text = book.name
                root.setOnClickListener {
                    bookChosen(book)
                }

                cdDownloading.setNotVisibleState()
                tvUserRating.text = buildString {
                    append("${String.format("%.1f", book.rating)} ")
                    append(tvUserRating.resources.getString(R.string.average))
                    append(" (${tvUserRating.resources.getString(R.string.ratings, book.ratingsCount)})")
                }
                rbRating.isGone = true
                userRatingWrapper.isVisible = book.rating != 0f
            }
        }
    }
}
