/*
 * Lists filter options, each with an icon, title, subtitle and switch, and reports a tap on a row
 * or its switch to filterChosen. Data comes in only through setFilterItems, which redraws every
 * row. The switch's checked state is set from isChecked on each bind.
 */
package ua.wellarix.ui.main.popular.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.databinding.RvItemPopularFilterBinding
import ua.wellarix.ui.main.popular.entity.FeaturedFilterEntity

class FeaturedFilterAdapter(
    private val filterChosen: (filter: FeaturedFilterEntity) -> Unit
) : RecyclerView.Adapter<FeaturedFilterAdapter.PopularFilterViewHolder>() {

    /**
     * Holds the last list given to setFilterItems; empty until then.
     */
    private val filtersList = mutableListOf<FeaturedFilterEntity>()

    override fun getItemCount(): Int = filtersList.size

    override fun onBindViewHolder(holder: PopularFilterViewHolder, position: Int) {
        // Indexed by the holder's absolute adapter position rather than the position argument.
        holder.bindFilter(filtersList[holder.absoluteAdapterPosition], filterChosen)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularFilterViewHolder {
        val binding = RvItemPopularFilterBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PopularFilterViewHolder(binding)
    }

    fun setFilterItems(filters: List<FeaturedFilterEntity>) {
        filtersList.clear()
        filtersList.addAll(filters)
        notifyDataSetChanged()
    }

    inner class PopularFilterViewHolder(
        private val binding: RvItemPopularFilterBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bindFilter(
            filter: FeaturedFilterEntity,
            filterChosen: (filter: FeaturedFilterEntity) -> Unit
        ) {
            binding.ibFilter.setImageResource(filter.image)
            // title and subtitle are string resource ids, resolved through the view's resources on
            // each bind.
            binding.tvTitle.text = binding.tvTitle.resources.getString(filter.title)
            binding.tvSubtitle.text = binding.tvSubtitle.resources.getString(filter.subtitle)
            // Set on every bind so a recycled row does not keep the previous row's switch state.
            binding.filterSwitch.isChecked = filter.isChecked

            // The switch and the whole row report the same filter; the callback gets the entity as
            // bound, not the switch's new state.
            binding.filterSwitch.setOnClickListener { filterChosen.invoke(filter) }
            binding.root.setOnClickListener { filterChosen.invoke(filter) }
        }
    }
}
