/*
 * Builds the navigation actions that leave the popular screen, each pairing a destination action
 * id with the arguments Bundle that destination reads. Every nested data class stores its
 * arguments as immutable properties and rebuilds the Bundle on each read of `arguments`, writing
 * each value under a fixed string key. The companion functions are the way callers obtain these
 * objects, and they return the NavDirections interface rather than the concrete classes. Two of
 * them forward to PopularNavigationDirections, and one uses ActionOnlyNavDirections because its
 * destination takes no arguments.
 */
package ua.wellarix.ui.main.popular.lister

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.PopularNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * The private constructor keeps the outer class from being created, so it only groups the nested
 * direction types and the companion factories.
 */
class PopularFragmentDirections private constructor() {
  /**
   * Being a data class, two instances with the same library type compare equal.
   */
  data class PopularToLibraryAccess(
    val libraryType: String
  ) : NavDirections {
    override val actionId: Int = R.id.popularToLibraryAccess

    /**
     * A new Bundle is built on every read, so callers never share one mutable Bundle between
     * navigations.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("library_type", this.libraryType)
        return result
      }
  }

  /**
   * Title, author and image default to null and bookType defaults to BOOK, so only bookId and
   * libraryType are required.
   */
  data class PopularToDetailed(
    val bookId: String,
    val libraryType: String,
    val bookTitle: String? = null,
    val bookAuthor: String? = null,
    val bookImage: String? = null,
    val bookType: PresentationBookType = PresentationBookType.BOOK
  ) : NavDirections {
    override val actionId: Int = R.id.popularToDetailed

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        // A null optional value is still written, so the destination finds the key present but
        // holding null.
        result.putString("book_title", this.bookTitle)
        result.putString("book_author", this.bookAuthor)
        result.putString("book_image", this.bookImage)
        // The check runs on the declared class rather than on the value, and Parcelable is tested
        // first, so a type implementing both interfaces is stored as Parcelable.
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
   * All four values are required, and both ids and names travel as plain strings.
   */
  data class PopularToCategoryLister(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String,
    val categoryId: String,
    val categoryName: String
  ) : NavDirections {
    override val actionId: Int = R.id.popularToCategoryLister

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A Kotlin enum extends java.lang.Enum, which is Serializable, so an enum that is not
        // Parcelable is stored through putSerializable.
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putSerializable("library_pager_type", this.libraryPagerType as
              Serializable)
        } else {
          // This exception is raised when `arguments` is read, usually at navigation time, not
          // when the object is constructed.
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
   * The categories entity travels whole inside the Bundle, so its full contents are marshalled
   * together with the pager and library types.
   */
  data class PopularToCategories(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String,
    val categories: DetailedCategoriesEntity
  ) : NavDirections {
    override val actionId: Int = R.id.popularToCategories

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putSerializable("library_pager_type", this.libraryPagerType as
              Serializable)
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        // The categories entity goes through the same Parcelable-then-Serializable choice, with
        // the same exception if it matches neither.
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
   * The pager type is written before the library type, matching the order used by the category
   * actions above.
   */
  data class PopularToSearch(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String
  ) : NavDirections {
    override val actionId: Int = R.id.popularToSearch

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putSerializable("library_pager_type", this.libraryPagerType as
              Serializable)
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        return result
      }
  }

  /**
   * Every factory here returns NavDirections, so callers never depend on the concrete data
   * classes.
   */
  companion object {
    /**
     * The action id and the argument encoding for this call come from PopularNavigationDirections,
     * not from this class.
     */
    fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
        PopularNavigationDirections.toAuth(shouldNavigateFurther)

    /**
     * The factory is a thin wrapper, so its argument list must match the data class constructor.
     */
    fun popularToLibraryAccess(libraryType: String): NavDirections =
        PopularFragmentDirections.PopularToLibraryAccess(libraryType)

    fun popularToDetailed(
      bookId: String,
      libraryType: String,
      bookTitle: String? = null,
      bookAuthor: String? = null,
      bookImage: String? = null,
      bookType: PresentationBookType = PresentationBookType.BOOK
    ): NavDirections = PopularFragmentDirections.PopularToDetailed(
      bookId,
      libraryType,
      bookTitle,
      bookAuthor,
      bookImage,
      bookType
    )

    fun popularToCategoryLister(
      libraryPagerType: LibraryPagerType,
      libraryType: String,
      categoryId: String,
      categoryName: String
    ): NavDirections = PopularFragmentDirections.PopularToCategoryLister(
      libraryPagerType,
      libraryType,
      categoryId,
      categoryName
    )

    fun popularToCategories(
      libraryPagerType: LibraryPagerType,
      libraryType: String,
      categories: DetailedCategoriesEntity
    ): NavDirections = PopularFragmentDirections.PopularToCategories(libraryPagerType, libraryType,
        categories)

    /**
     * ActionOnlyNavDirections holds only the action id and supplies an empty Bundle as its
     * arguments.
     */
    fun popularToPopularFilter(): NavDirections =
        ActionOnlyNavDirections(R.id.popularToPopularFilter)

    /**
     * The pager and library types are passed through unchanged.
     */
    fun popularToSearch(libraryPagerType: LibraryPagerType, libraryType: String): NavDirections =
        PopularFragmentDirections.PopularToSearch(libraryPagerType, libraryType)

    /**
     * The book entity is handed straight to PopularNavigationDirections, which decides how it is
     * placed in the arguments.
     */
    fun toPlayer(book: AudioBookEntity): NavDirections =
        PopularNavigationDirections.toPlayer(book)
  }
}
