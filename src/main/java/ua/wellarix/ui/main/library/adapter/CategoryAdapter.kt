/*
 * Lists category names in a RecyclerView and passes the tapped category's id and name to the
 * callback given to the constructor. setCategories replaces the whole list and redraws every row.
 */
package ua.wellarix.ui.main.library.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.databinding.RvItemCategoryTitleBinding
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity

class CategoryAdapter(private val categoryClicked: (categoryId: String, categoryName: String) -> Unit): RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    private val categories = mutableListOf<DetailedCategoryEntity>()

    override fun getItemCount() = categories.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindCategory(categories[holder.absoluteAdapterPosition], categoryClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = RvItemCategoryTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * stay unseen until this is called again; notifyDataSetChanged rebinds all rows.
     */
    fun setCategories(list: List<DetailedCategoryEntity>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    inner class CategoryViewHolder(private val binding: RvItemCategoryTitleBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindCategory(category: DetailedCategoryEntity, categoryClicked: (categoryId: String, categoryName: String) -> Unit) {

            binding.tvCategoryName.text = category.name

            // The listener is set again on each bind, so a recycled holder reports the category it
            // currently shows and not an earlier one.
            binding.root.setOnClickListener {
                categoryClicked.invoke(category.id, category.name)
            }
        }
    }
}
