/*
 * Shows a book's table of contents as a list of tappable rows and reports the page of the row that
 * was tapped. The host builds the adapter with a page callback and then pushes entries in through
 * setContent. Each bind colours the row by whether its entry is the open one and sets a click that
 * passes the entry's page to the callback.
 */
package ua.wellarix.mobile.reader.ui.info.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.databinding.RvItemContentBinding
import ua.wellarix.mobile.reader.ui.info.entity.ContentEntity

internal class ContentAdapter(
    private val contentClicked: (page: Int) -> Unit
) : RecyclerView.Adapter<ContentAdapter.ContentViewHolder>() {

    /**
     * Owned by the adapter and replaced as a whole by setContent; entries are never changed one at
     * a time.
     */
    private val contentList: MutableList<ContentEntity> = mutableListOf()

    override fun getItemCount(): Int = contentList.size

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.bindContent(
            content = contentList[holder.absoluteAdapterPosition],
            contentClicked = contentClicked
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder = ContentViewHolder(
        binding = RvItemContentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    fun setContent(list: List<ContentEntity>) {
        contentList.clear()
        contentList.addAll(list)
        // No diffing is done, so every visible row is rebound after each replacement.
        notifyDataSetChanged()
    }

    inner class ContentViewHolder(
        private val binding: RvItemContentBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindContent(
            content: ContentEntity,
            contentClicked: (page: Int) -> Unit
        ) {
            with(binding) {
                tvContentName.text = content.name

                // The entry marked as currently opened is drawn in the highlight colour, and every
                // other entry in the standard reader text colour.
                tvContentName.setTextColor(
                    ContextCompat.getColor(
                        clWrapper.context,
                        when {
                            content.isCurrentlyOpened -> {
                                R.color.color_hemingway
                            }
                            else -> {
                                R.color.color_reader_text_black
                            }
                        }
                    )
                )


                // Set again on each bind, so a recycled holder reports the page of the entry it
                // now shows rather than an earlier one.
                root.setOnClickListener {
                    onContentClick(contentClicked, content, it)
                }
            }
        }

        /**
         * Forwards only the entry's page number to the callback.
         */
        private fun onContentClick(
            contentClicked: (page: Int) -> Unit,
            content: ContentEntity,
            view: View
        ) = contentClicked.invoke(content.page)
    }
}
