/*
 * Builds the navigation actions that leave the categories screen. The companion creates a
 * CategoriesToCategoryLister for the category lister and hands the player action to
 * CategoriesNavigationDirections. CategoriesToCategoryLister holds four values and packs them into
 * a new Bundle each time its arguments are read. The Bundle keys are fixed strings that the
 * destination has to read back under the same names.
 */
package ua.wellarix.ui.main.library.category

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.CategoriesNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class CategoriesFragmentDirections private constructor() {
  companion object {
    public fun categoriesToCategoryLister(
      libraryPagerType: LibraryPagerType,
      libraryType: String,
      categoryId: String,
      categoryName: String
    ): NavDirections = CategoriesToCategoryLister(
        libraryPagerType,
        libraryType,
        categoryId,
        categoryName
    )

    public fun toPlayer(book: AudioBookEntity): NavDirections = CategoriesNavigationDirections.toPlayer(book)
  }

  data class CategoriesToCategoryLister(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String,
    val categoryId: String,
    val categoryName: String
  ) : NavDirections {
    /**
     * This action id has to match an action declared in the navigation graph resources.
     */
    override val actionId: Int = R.id.categoriesToCategoryLister

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a type that is both Parcelable and Serializable is
        // stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
          // The exception is raised when arguments is read, not when the action object is built.
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        result.putString("category_id", this.categoryId)
        result.putString("category_name", this.categoryName)
        return result
      }
  }
}
