/*
 * Shows one card per library, with its logo, its description and a colour or image background. The
 * tapped LibraryEntity is passed to the constructor callback. setLibraries replaces the whole list
 * and redraws every card.
 */
package ua.wellarix.ui.main.library.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.load
import ua.wellarix.databinding.RvItemLibraryBinding
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.ui.main.library.entity.LibraryEntity

class LibraryAdapter(private val libraryClicked: (library: LibraryEntity) -> Unit) : RecyclerView.Adapter<LibraryAdapter.LibraryViewHolder>() {

    private val libraries = mutableListOf<LibraryEntity>()

    override fun getItemCount() = libraries.size

    override fun onBindViewHolder(holder: LibraryViewHolder, position: Int) {
        holder.bindLibrary(libraries[holder.absoluteAdapterPosition], libraryClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LibraryViewHolder {
        val binding = RvItemLibraryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LibraryViewHolder(binding)
    }

    fun setLibraries(librariesList: List<LibraryEntity>) {
        libraries.clear()
        libraries.addAll(librariesList)
        notifyDataSetChanged()
    }

    inner class LibraryViewHolder(private val binding: RvItemLibraryBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindLibrary(library: LibraryEntity, libraryClicked: (library: LibraryEntity) -> Unit) {
            val backgroundColor = library.backgroundColor
            // Here the colour wins over the image, which is the reverse of LibraryAccessPresenter;
            // a library with both shows the colour in this list and the image on the access
            // screen. Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse.
            if (backgroundColor != null) {
                binding.clWrapper.setBackgroundColor(Color.parseColor(backgroundColor))
                binding.ivBackground.isVisible = false
                binding.shadow.isVisible = false
            } else if (library.backgroundImage != null) {
                // The wrapper is reset to transparent because a recycled holder may still carry a
                // colour from its previous bind; the shadow is shown only over an image.
                binding.clWrapper.setBackgroundColor(Color.TRANSPARENT)
                binding.ivBackground.load(library.backgroundImage)
                binding.ivBackground.isVisible = true
                binding.shadow.isVisible = true
            } else {
                binding.clWrapper.setBackgroundColor(Color.TRANSPARENT)
                binding.ivBackground.isVisible = false
                binding.shadow.isVisible = false
            }

            // A null description becomes empty text rather than leaving whatever the recycled view
            // showed before.
            binding.tvDescription.text = library.description ?: String.EMPTY
            binding.ivLogo.load(library.logo)

            binding.root.setOnClickListener {
                libraryClicked.invoke(library)
            }
        }

    }
}
