/*
 * Shows one category's books in a horizontal list, choosing for each item between an audio-book
 * layout and a regular book layout. The view type is the integer from the book's
 * PresentationBookType, and onCreateViewHolder converts it back to choose the layout. Both holders
 * load the cover with Coil, report taps through bookChosen, and use libraryId to decide which of
 * the visa and subscription badges are visible.
 */
package ua.wellarix.ui.main.popular.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ua.wellarix.databinding.RvItemAudioBookBinding
import ua.wellarix.databinding.RvItemBookBinding
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

class FeaturedBooksAdapter(
    private val bookChosen: (FeaturedBookEntity) -> Unit,
    private val libraryId: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val books: ArrayList<FeaturedBookEntity> = arrayListOf()

    override fun getItemCount() = books.size

    /**
     * Using the type integer as the view type keeps audio and regular holders in separate
     * recycling pools, so a holder is only reused for a matching layout.
     */
    override fun getItemViewType(position: Int): Int {
        return books[position].bookType.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch goes by holder class. Both bind calls take the same arguments because each
        // holder owns a different binding type.
        val book = books[holder.absoluteAdapterPosition]
        if (holder is BookViewHolder) {
            holder.bindBook(book, bookChosen, libraryId)
        } else if (holder is AudioBookViewHolder) {
            holder.bindBook(book, bookChosen, libraryId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        val resolvedBookType = PresentationBookType.fromType(viewType)
        // Only AUDIO_BOOK gets the audio layout; every other resolved type falls back to the
        // regular book layout.
        if (resolvedBookType == PresentationBookType.AUDIO_BOOK) {
            val binding = RvItemAudioBookBinding.inflate(layoutInflater, parent, false)
            holder = AudioBookViewHolder(binding)
        } else {
            val binding = RvItemBookBinding.inflate(layoutInflater, parent, false)
            holder = BookViewHolder(binding)
        }
        return holder
    }

    /**
     * The list is replaced as a whole and fully redrawn. No per-item change animations run.
     */
    fun setFeaturedBooks(list: List<FeaturedBookEntity>) {
        books.clear()
        books.addAll(list)
        notifyDataSetChanged()
    }

    inner class BookViewHolder(
        private val binding: RvItemBookBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindBook(
            book: FeaturedBookEntity,
            bookChosen: (FeaturedBookEntity) -> Unit,
            libraryId: String
        ) {
            binding.ivIllustration.load(book.image)
            // The listener is set again on every bind, so a recycled view reports the book it
            // currently shows.
            binding.root.setOnClickListener { bookChosen.invoke(book) }

            // For the three WELLARIX library types, each badge follows the book's own
            // availability. For VISA.type, the visa badge always shows and the subscription badge
            // is hidden, so a book whose availableWithVisa() is false still shows the visa badge.
            // Any other libraryId hides both badges.
            if (listOf(LibraryType.WELLARIX_PURCHASE_PAY.type, LibraryType.WELLARIX_PURCHASE.type, LibraryType.WELLARIX_PAY.type).contains(libraryId)) {
                binding.ivVisa.isVisible = book.availableWithVisa()
                binding.ivSubscription.isVisible = book.availableWithSubscription()
            } else {
                if (libraryId == LibraryType.VISA.type) {
                    binding.ivVisa.isVisible = true
                } else {
                    binding.ivVisa.isGone = true
                }
                binding.ivSubscription.isGone = true
            }
        }

    }

    inner class AudioBookViewHolder(
        private val binding: RvItemAudioBookBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindBook(
            book: FeaturedBookEntity,
            bookChosen: (FeaturedBookEntity) -> Unit,
            libraryId: String
        ) {
            binding.ivIllustration.load(book.image)
            binding.root.setOnClickListener { bookChosen.invoke(book) }

            // The same three-way badge rule as in BookViewHolder, applied to the audio layout's
            // own badge views.
            if (listOf(LibraryType.WELLARIX_PURCHASE_PAY.type, LibraryType.WELLARIX_PURCHASE.type, LibraryType.WELLARIX_PAY.type).contains(libraryId)) {
                binding.ivVisa.isVisible = book.availableWithVisa()
                binding.ivSubscription.isVisible = book.availableWithSubscription()
            } else {
                if (libraryId == LibraryType.VISA.type) {
                    binding.ivVisa.isVisible = true
                } else {
                    binding.ivVisa.isGone = true
                }
                binding.ivSubscription.isGone = true
            }
        }

    }

}
