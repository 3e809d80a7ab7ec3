/*
 * Shows a vertical list of featured categories, where each row has a title and a horizontal
 * carousel of books driven by its own FeaturedBooksAdapter. setBookCategories replaces the whole
 * list and redraws every row. The two callbacks and libraryId given to the constructor are passed
 * to each row when it binds, and from there to the nested adapter. A category title reacts to taps
 * only when the category id is non-empty.
 */
package ua.wellarix.ui.main.popular.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.databinding.RvItemCategoryBooksBinding
import ua.wellarix.mobile.base.util.HorizontalRecyclerViewTouchListener
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

class FeaturedBookCategoriesAdapter(
    private val bookChosen: (FeaturedBookEntity) -> Unit,
    private val categoryChosen: (FeaturedBookCategoryEntity) -> Unit,
    private val libraryId: String,
) : RecyclerView.Adapter<FeaturedBookCategoriesAdapter.BooksListViewHolder>() {

    private val booksByCategoryList = ArrayList<FeaturedBookCategoryEntity>()

    override fun getItemCount() = booksByCategoryList.size

    override fun onBindViewHolder(holder: BooksListViewHolder, position: Int) {
        // Each row gets the same book and category callbacks and the same libraryId, so taps from
        // any carousel go to one handler.
        holder.bindBooks(
            booksByCategoryList[holder.absoluteAdapterPosition],
            bookChosen,
            categoryChosen,
            libraryId
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BooksListViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = RvItemCategoryBooksBinding.inflate(layoutInflater, parent, false)
        return BooksListViewHolder(binding)
    }

    /**
     * The old contents are discarded rather than merged. notifyDataSetChanged rebinds every
     * visible row, and each rebind builds a new nested adapter.
     */
    fun setBookCategories(list: List<FeaturedBookCategoryEntity>) {
        this.booksByCategoryList.clear()
        this.booksByCategoryList.addAll(list)
        notifyDataSetChanged()
    }

    inner class BooksListViewHolder(
        private val binding: RvItemCategoryBooksBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The decoration is added once, when the holder is created. Adding it in bindBooks would
         * stack another decoration on top of the existing ones each time the holder is reused.
         */
        init {
            binding.recyclerView.addItemDecoration(FeaturedBookItemDecoration())
        }

        fun bindBooks(
            bookCategory: FeaturedBookCategoryEntity,
            bookChosen: (FeaturedBookEntity) -> Unit,
            categoryChosen: (FeaturedBookCategoryEntity) -> Unit,
            libraryId: String
        ) {
            binding.categoryTitle.text = bookCategory.title

            // A new nested adapter holding this category's products is created on every bind, so a
            // reused row never shows books from the category it showed before.
            val booksAdapter = FeaturedBooksAdapter(bookChosen, libraryId)
            booksAdapter.setFeaturedBooks(bookCategory.products)

            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.layoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.recyclerView.addOnItemTouchListener(HorizontalRecyclerViewTouchListener())
            binding.recyclerView.adapter = booksAdapter

            // Both branches set the arrow and the click listener explicitly. Holders are recycled,
            // and a row that last showed a clickable category would otherwise keep its arrow and
            // its listener.
            if (bookCategory.id.isNotEmpty()) {
                binding.ivCategoryArrow.isVisible = true
                binding.categoryTitle.setOnClickListener {
                    categoryChosen.invoke(bookCategory)
                }
            } else {
                binding.ivCategoryArrow.isGone = true
                binding.categoryTitle.setOnClickListener { }
            }
        }

    }

}
