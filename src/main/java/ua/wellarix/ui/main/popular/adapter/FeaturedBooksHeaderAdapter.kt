/*
 * Shows featured books as header rows, each using one of two layouts chosen by its presentation
 * type, and reports taps to bookChosen. Data arrives through setBooks, which redraws every row.
 * getItemViewType then drives onCreateViewHolder's choice of holder, and onBindViewHolder fills
 * that holder.
 */
package ua.wellarix.ui.main.popular.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ua.wellarix.databinding.RvItemAudioBookHeaderBinding
import ua.wellarix.databinding.RvItemBookHeaderBinding
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

class FeaturedBooksHeaderAdapter(
    private val bookChosen: (entity: FeaturedBookEntity) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Copy of the last list given to setBooks; empty until then, and every position lookup reads
     * from it.
     */
    private val books = mutableListOf<FeaturedBookEntity>()

    override fun getItemCount(): Int = books.size

    /**
     * This integer comes back as viewType in onCreateViewHolder, so it must map through
     * PresentationBookType.fromType.
     */
    override fun getItemViewType(position: Int): Int {
        return books[position].bookType.type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The book is looked up by the holder's absolute adapter position rather than the position
        // argument.
        val book = books[holder.absoluteAdapterPosition]
        // Any holder of another type would be left unbound.
        when (holder) {
            is FeaturedAudioBookHeaderViewHolder -> holder.bindBook(book, bookChosen)
            is FeaturedBookHeaderViewHolder -> holder.bindBook(book, bookChosen)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only AUDIO_BOOK gets the audio layout; every other type falls to the plain book layout.
        return when (PresentationBookType.fromType(viewType)) {
            PresentationBookType.AUDIO_BOOK -> {
                val binding = RvItemAudioBookHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FeaturedAudioBookHeaderViewHolder(binding)
            }
            else -> {
                val binding = RvItemBookHeaderBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                FeaturedBookHeaderViewHolder(binding)
            }
        }
    }

    /**
     * Replaces the whole contents and redraws every row; an empty list clears the header.
     */
    fun setBooks(list: List<FeaturedBookEntity>) {
        books.clear()
        books.addAll(list)
        notifyDataSetChanged()
    }


    /**
     * Holder for non-audio books: the read label is shown and the listen label hidden.
     */
    inner class FeaturedBookHeaderViewHolder(
        private val binding: RvItemBookHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindBook(
            book: FeaturedBookEntity,
            bookChosen: (entity: FeaturedBookEntity) -> Unit
        ) {

            binding.ivBook.load(book.image)
            binding.tvBookName.text = book.name
            binding.tvAuthor.text = book.authorName

            binding.tvRead.visibility = View.VISIBLE
            binding.tvListen.visibility = View.GONE

            // Listeners are set again on each bind so a recycled holder reports the book it now
            // shows.
            binding.tvListen.setOnClickListener { bookChosen.invoke(book) }
            binding.tvRead.setOnClickListener { bookChosen.invoke(book) }
            binding.ivBook.setOnClickListener { bookChosen.invoke(book) }
        }
    }

    /**
     * Same binding as the plain holder, with listen shown and read hidden.
     */
    inner class FeaturedAudioBookHeaderViewHolder(
        private val binding: RvItemAudioBookHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindBook(
            book: FeaturedBookEntity,
            bookChosen: (entity: FeaturedBookEntity) -> Unit
        ) {
            binding.ivBook.load(book.image)
            binding.tvBookName.text = book.name
            binding.tvAuthor.text = book.authorName

            binding.tvRead.visibility = View.GONE
            binding.tvListen.visibility = View.VISIBLE

            binding.tvListen.setOnClickListener { bookChosen.invoke(book) }
            binding.tvRead.setOnClickListener { bookChosen.invoke(book) }
            binding.ivBook.setOnClickListener { bookChosen.invoke(book) }
        }
    }
}
