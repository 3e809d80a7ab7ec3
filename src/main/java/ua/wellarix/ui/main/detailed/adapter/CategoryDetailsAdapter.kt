/*
 * Shows category names in a RecyclerView and passes each tapped row's id and name to the
 * constructor callback. setCategories replaces the whole list and redraws every row, and each bind
 * sets the text and a new click listener.
 */
package ua.wellarix.ui.main.detailed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.databinding.RvItemCategoryBinding
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity

class CategoryDetailsAdapter(
    private val categoryClicked: (String, String) -> Unit
) :
    RecyclerView.Adapter<CategoryDetailsAdapter.CategoryViewHolder>() {

    /**
     * Holds its own copy of the items, so later changes to the caller's list show only after
     * another setCategories call.
     */
    private val categories: MutableList<DetailedCategoryEntity> = mutableListOf()

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindCategory(categories[holder.absoluteAdapterPosition], categoryClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val itemBinding = RvItemCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CategoryViewHolder(itemBinding)
    }

    fun setCategories(list: List<DetailedCategoryEntity>) {
        // Clearing first means an empty list leaves no rows, while duplicates stay as separate
        // rows.
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(
        private val binding: RvItemCategoryBinding
    ) : RecyclerView.ViewHolder(binding.tvCategory) {

        fun bindCategory(category: DetailedCategoryEntity, categoryClicked: (String, String) -> Unit) {
            binding.tvCategory.text = category.name
            // The listener captures this category, so rebinding a recycled row replaces it.
            binding.root.setOnClickListener { categoryClicked.invoke(category.id, category.name) }
        }
    }
}
