/*
 * Shows paged books in a RecyclerView, with a book row or an audio-book row for each item.
 * getItemViewType turns each item's presentation type into a view type, onCreateViewHolder maps
 * that back to the matching layout, and onBindViewHolder hands the item to that holder. Both
 * holders fill the same fields, pass taps to bookChosen, and set the visa and subscription badges
 * from libraryId. Items that are still null get the book layout and are not filled in.
 */
package ua.wellarix.ui.main.category.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import ua.wellarix.databinding.RvItemCategoryAudioBookBinding
import ua.wellarix.databinding.RvItemCategoryBookBinding
import ua.wellarix.mobile.domain.enums.LibraryType
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

class CategoryBooksAdapter(
    diffCallback: DiffUtil.ItemCallback<FeaturedBookEntity>,
    private val bookChosen: (FeaturedBookEntity) -> Unit,
    private val libraryId: String,
) : PagingDataAdapter<FeaturedBookEntity, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * A null item, as PagingDataAdapter returns for a placeholder that has not loaded yet, gets
     * the plain book view type.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.bookType?.type ?: PresentationBookType.BOOK.type

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val book = getItem(position)

        // The holder class was picked from this position's view type, so each branch gets the
        // layout for its item; a null item is passed on and the holder skips it.
        when (holder) {
            is BookViewHolder -> holder.bindBook(book, bookChosen, libraryId)
            is AudioBookViewHolder -> holder.bindBook(book, bookChosen, libraryId)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type that fromType does not map to AUDIO_BOOK gets the book layout.
        return if (PresentationBookType.fromType(viewType) == PresentationBookType.AUDIO_BOOK) {
            AudioBookViewHolder(
                binding = RvItemCategoryAudioBookBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
            )
        } else {
            BookViewHolder(
                binding = RvItemCategoryBookBinding.inflate(
                    /* inflater = */ LayoutInflater.from(parent.context),
                    /* parent = */ parent,
                    /* attachToParent = */ false
                )
            )
        }
    }

    inner class BookViewHolder(private val binding: RvItemCategoryBookBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBook(
            book: FeaturedBookEntity?,
            bookChosen: (FeaturedBookEntity) -> Unit,
            libraryId: String,
        ) {
            // A null placeholder returns before any view is touched, so the row keeps its current
            // contents.
            book ?: return

            binding.ivIllustration.run {
                // The image loads asynchronously through the context's Coil ImageLoader and is set
                // on this ImageView when the request finishes.
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(book.image)
                        .target(this)
                        .build()
                )
            }
            binding.tvTitle.text = book.name
            binding.tvAuthor.text = book.authorName
            // runCatching drops any exception from setting the rating, so the rating bar stays as
            // it was and the rest of the row is still filled in.
            runCatching {
                binding.rbRating.rating = book.rating
            }

            // For example, a ratingsCount of 42 is shown as "(42)".
            binding.tvRatingsCount.text = "(${book.ratingsCount})"
            // The listener captures this item, so a tap reports the book bound most recently to
            // this row.
            binding.root.setOnClickListener { bookChosen.invoke(book) }

            // For the three WELLARIX library types, the badges follow the book's own availability.
            // For any other library, the subscription badge is hidden and the visa badge shows
            // only for the VISA type.
            if (listOf(
                    LibraryType.WELLARIX_PURCHASE_PAY.type,
                    LibraryType.WELLARIX_PURCHASE.type,
                    LibraryType.WELLARIX_PAY.type,
                ).contains(libraryId)
            ) {
                binding.ivVisa.isVisible = book.availableWithVisa()
                binding.ivSubscription.isVisible = book.availableWithSubscription()
            } else {
                // For example, when libraryId equals LibraryType.VISA.type, the visa badge shows
                // for every book whatever availableWithVisa returns.
                if (libraryId == LibraryType.VISA.type) {
                    binding.ivVisa.isVisible = true
                } else {
                    binding.ivVisa.isVisible = false
                }
                binding.ivSubscription.isVisible = false
            }
        }
    }

    /**
     * Fills the audio-book layout with the same steps and badge rules as BookViewHolder.
     */
    inner class AudioBookViewHolder(private val binding: RvItemCategoryAudioBookBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindBook(
            book: FeaturedBookEntity?,
            bookChosen: (FeaturedBookEntity) -> Unit,
            libraryId: String,
        ) {
            book ?: return

            binding.ivIllustration.run {
                context.imageLoader.enqueue(
                    ImageRequest.Builder(context)
                        .data(book.image)
                        .target(this)
                        .build()
                )
            }
            binding.tvTitle.text = book.name
            binding.tvAuthor.text = book.authorName
            runCatching {
                binding.rbRating.rating = book.rating
            }
            binding.tvRatingsCount.text = "(${book.ratingsCount})"

            binding.root.apply {
                setOnClickListener {
                    bookChosen.invoke(book)
                }
            }

            if (listOf(
                    LibraryType.WELLARIX_PURCHASE_PAY.type,
                    LibraryType.WELLARIX_PURCHASE.type,
                    LibraryType.WELLARIX_PAY.type,
                ).contains(libraryId)
            ) {
                binding.ivVisa.isVisible = book.availableWithVisa()
                binding.ivSubscription.isVisible = book.availableWithSubscription()
            } else {
                if (libraryId == LibraryType.VISA.type) {
                    binding.ivVisa.isVisible = true
                } else {
                    binding.ivVisa.isVisible = false
                }
                binding.ivSubscription.isVisible = false
            }
        }
    }
}
