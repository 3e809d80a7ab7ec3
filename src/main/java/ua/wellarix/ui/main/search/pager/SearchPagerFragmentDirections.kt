/*
 * Builds the navigation actions used by the search pager. One action opens the detailed book
 * screen with a book id, a library type and an optional title, author, image and presentation
 * type. The other reuses the shared player action. Callers get both as NavDirections from the
 * companion functions. The navigation component reads actionId, then arguments, which builds a new
 * Bundle each time it is read.
 */
package ua.wellarix.ui.main.search.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.R
import ua.wellarix.SearchNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

class SearchPagerFragmentDirections private constructor() {
  data class SearchPagerToDetailed(
    public val bookId: String,
    public val libraryType: String,
    public val bookTitle: String? = null,
    public val bookAuthor: String? = null,
    public val bookImage: String? = null,
    public val bookType: PresentationBookType = PresentationBookType.BOOK
  ) : NavDirections {
    public override val actionId: Int = R.id.searchPagerToDetailed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Null title, author or image values are still put under their keys, as null strings.
        result.putString("book_id", this.bookId)
        result.putString("book_title", this.bookTitle)
        result.putString("book_author", this.bookAuthor)
        result.putString("book_image", this.bookImage)
        // The type check picks how the enum is stored: as Parcelable if PresentationBookType
        // implements it, otherwise as Serializable; if it implements neither, no "book_type" entry
        // is written.
        if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          result.putParcelable("book_type", this.bookType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          result.putSerializable("book_type", this.bookType as Serializable)
        }
        result.putString("library_type", this.libraryType)
        return result
      }
  }

  public companion object {
    public fun searchPagerToDetailed(
      bookId: String,
      libraryType: String,
      bookTitle: String? = null,
      bookAuthor: String? = null,
      bookImage: String? = null,
      bookType: PresentationBookType = PresentationBookType.BOOK
    ): NavDirections = SearchPagerToDetailed(bookId, libraryType, bookTitle, bookAuthor, bookImage,
        bookType)

    /**
     * Delegates to SearchNavigationDirections.toPlayer, so this screen fires the same player
     * action as the shared search graph.
     */
    public fun toPlayer(book: AudioBookEntity): NavDirections = SearchNavigationDirections.toPlayer(book)
  }
}
