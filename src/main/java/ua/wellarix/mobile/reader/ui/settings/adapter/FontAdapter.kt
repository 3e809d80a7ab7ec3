/*
 * Lists fonts in a RecyclerView and marks the chosen one with a drawable at the end of its name.
 * setFonts replaces the whole list and the chosen id, then redraws every row. Tapping a row passes
 * that font's id to the callback, but the mark moves only when setFonts is called again.
 */
package ua.wellarix.mobile.reader.ui.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.wellarix.mobile.reader.R
import ua.wellarix.mobile.reader.databinding.RvItemFontBinding
import ua.wellarix.mobile.reader.ui.settings.entity.FontEntity

class FontAdapter(private val onFontChosen: (fontId: Long) -> Unit) :
        RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    /**
     * Compared with each row's font id while binding, to decide which row gets the mark.
     */
    private var chosenFontId: Long = 0
    private val fonts = mutableListOf<FontEntity>()

    override fun getItemCount() = fonts.size

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        holder.bindFont(fonts[holder.absoluteAdapterPosition], onFontChosen)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        return FontViewHolder(
                RvItemFontBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    fun setFonts(fontsList: List<FontEntity>, fontId: Long) {
        fonts.clear()
        fonts.addAll(fontsList)
        this.chosenFontId = fontId
        // Refreshes everything, because both the items and the marked row may have changed.
        notifyDataSetChanged()
    }

    inner class FontViewHolder(private val binding: RvItemFontBinding) :
            RecyclerView.ViewHolder(binding.root) {

        fun bindFont(font: FontEntity, onFontChosen: (Long) -> Unit) {
            binding.tvFontName.text = font.name
            binding.root.setOnClickListener { onFontChosen(font.id) }
            // Both branches set the drawables, so a recycled row never keeps a mark from another
            // font.
            if (font.id == chosenFontId) {
                binding.tvFontName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        R.drawable.ic_chosen, 0)
            } else {
                binding.tvFontName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }

    }

}
