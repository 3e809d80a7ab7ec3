/*
 * Defines the navigation actions that leave the library pager screen, each as a value object
 * holding a destination action id and the arguments that destination reads. A caller gets an
 * instance from one of the companion factory functions and hands it to a navigation controller,
 * which reads actionId and then arguments. Each arguments getter builds its Bundle from the fields
 * under fixed string keys, and those keys must match the names the destination screens read.
 * Fields that are not strings are stored as Parcelable or Serializable, chosen by checking their
 * declared class at runtime.
 */
package ua.wellarix.ui.main.library.pager

import android.`annotation`.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.LibraryNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * The private constructor means this class is never instantiated. It only groups the nested
 * actions and the companion factories.
 */
class LibraryPagerFragmentDirections private constructor() {
  /**
   * Opens the detail screen for one book. Because it is a data class, two instances with the same
   * field values are equal and share a hash code.
   */
  public data class LibraryPagerToDetailed(
    public val bookId: String,
    public val libraryType: String,
    public val bookTitle: String? = null,
    public val bookAuthor: String? = null,
    public val bookImage: String? = null,
    public val bookType: PresentationBookType = PresentationBookType.BOOK
  ) : NavDirections {
    public override val actionId: Int = R.id.libraryPagerToDetailed

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        // A new Bundle is built on every read of arguments, so changing a returned bundle does not
        // affect later reads.
        val result = Bundle()
        result.putString("book_id", this.bookId)
        // Title, author and image are written even when null. The key is then present in the
        // bundle with a null value rather than missing.
        result.putString("book_title", this.bookTitle)
        result.putString("book_author", this.bookAuthor)
        result.putString("book_image", this.bookImage)
        // The check tests the declared class, not the value, so every call takes the same branch,
        // and Parcelable wins if the type implements both. If neither applies, no book_type entry
        // is written and nothing is thrown.
        if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          result.putParcelable("book_type", this.bookType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          result.putSerializable("book_type", this.bookType as Serializable)
        }
        result.putString("library_type", this.libraryType)
        return result
      }
  }

  /**
   * Opens search scoped by a pager type and a library type, both required.
   */
  public data class LibraryPagerToSearch(
    public val libraryPagerType: LibraryPagerType,
    public val libraryType: String
  ) : NavDirections {
    public override val actionId: Int = R.id.libraryPagerToSearch

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        // When LibraryPagerType is neither Parcelable nor Serializable,
        // UnsupportedOperationException is thrown. This happens the first time arguments is read,
        // not when the action is constructed.
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        return result
      }
  }

  /**
   * Passes the whole DetailedCategoriesEntity into the bundle, not an identifier for it.
   */
  public data class LibraryPagerToCategories(
    public val libraryPagerType: LibraryPagerType,
    public val libraryType: String,
    public val categories: DetailedCategoriesEntity
  ) : NavDirections {
    public override val actionId: Int = R.id.libraryPagerToCategories

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        // The same Parcelable-before-Serializable rule applies to the categories entity, and a
        // type with neither makes the getter throw.
        if (Parcelable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java)) {
          result.putParcelable("categories", this.categories as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java)) {
          result.putSerializable("categories", this.categories as Serializable)
        } else {
          throw UnsupportedOperationException(DetailedCategoriesEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Opens a listing for one category. Its id and name are both required, non-null strings.
   */
  public data class LibraryPagerToCategoryLister(
    public val libraryPagerType: LibraryPagerType,
    public val libraryType: String,
    public val categoryId: String,
    public val categoryName: String
  ) : NavDirections {
    public override val actionId: Int = R.id.libraryPagerToCategoryLister

    public override val arguments: Bundle
      @SuppressLint("SyntheticAccessor")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        result.putString("category_id", this.categoryId)
        result.putString("category_name", this.categoryName)
        return result
      }
  }

  /**
   * Every factory here returns the NavDirections interface, so callers do not depend on the
   * concrete action classes.
   */
  public companion object {
    /**
     * Delegates to LibraryNavigationDirections and returns its result unchanged, so the player
     * action is built there and not in this class.
     */
    public fun toPlayer(book: AudioBookEntity): NavDirections =
        LibraryNavigationDirections.toPlayer(book)

    public
        /**
         * Only bookId and libraryType are required. For example, libraryPagerToDetailed("42",
         * type) yields null title, author and image, with bookType set to BOOK.
         */
        fun libraryPagerToDetailed(bookId: String, libraryType: String,
        bookTitle: String? = null, bookAuthor: String? = null, bookImage: String? = null,
        bookType: PresentationBookType = PresentationBookType.BOOK): NavDirections =
        LibraryPagerToDetailed(bookId, libraryType, bookTitle, bookAuthor,
        bookImage, bookType)

    public
        fun libraryPagerToSearch(libraryPagerType: LibraryPagerType,
        libraryType: String): NavDirections = LibraryPagerToSearch(libraryPagerType, libraryType)

    public
        fun libraryPagerToCategories(libraryPagerType: LibraryPagerType, libraryType: String,
        categories: DetailedCategoriesEntity): NavDirections =
        LibraryPagerToCategories(libraryPagerType, libraryType, categories)

    public
        fun libraryPagerToCategoryLister(libraryPagerType: LibraryPagerType,
        libraryType: String, categoryId: String, categoryName: String): NavDirections =
        LibraryPagerToCategoryLister(libraryPagerType, libraryType, categoryId,
        categoryName)
  }
}
