/*
 * Builds the navigation actions that leave the category pager: one to the detailed book screen
 * carrying the book's id, library type and optional display data, and one to the player that
 * reuses the action defined in CategoryNavigationDirections. The private constructor leaves the
 * companion functions as the only way to get these actions.
 */
package ua.wellarix.ui.main.category.pager

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import java.io.Serializable

import ua.wellarix.CategoryNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

class CategoryPagerFragmentDirections private constructor() {
  companion object {
    fun categoryPagerToDetailed(
      bookId: String,
      libraryType: String,
      bookTitle: String? = null,
      bookAuthor: String? = null,
      bookImage: String? = null,
      bookType: PresentationBookType = PresentationBookType.BOOK
    ): NavDirections = CategoryPagerToDetailed(bookId, libraryType, bookTitle, bookAuthor, bookImage,
        bookType)

    fun toPlayer(book: AudioBookEntity): NavDirections = CategoryNavigationDirections.toPlayer(book)
  }

  data class CategoryPagerToDetailed(
    val bookId: String,
    val libraryType: String,
    val bookTitle: String? = null,
    val bookAuthor: String? = null,
    val bookImage: String? = null,
    val bookType: PresentationBookType = PresentationBookType.BOOK
  ) : NavDirections {
    override val actionId: Int = R.id.categoryPagerToDetailed

    /**
     * Builds a new Bundle on each read; title, author and image are written under their keys even
     * when they are null.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        result.putString("book_title", this.bookTitle)
        result.putString("book_author", this.bookAuthor)
        result.putString("book_image", this.bookImage)
        // bookType is stored as a Parcelable if PresentationBookType implements Parcelable,
        // otherwise as a Serializable; if it is neither, the book_type key is left out.
        if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          result.putParcelable("book_type", this.bookType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          result.putSerializable("book_type", this.bookType as Serializable)
        }
        result.putString("library_type", this.libraryType)
        return result
      }
  }
}
