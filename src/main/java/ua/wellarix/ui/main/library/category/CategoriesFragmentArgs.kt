/*
 * Holds the three navigation arguments of the categories screen and moves them into and out of a
 * Bundle or a SavedStateHandle. Writers and readers use the same three keys, so fromBundle reads
 * what toBundle writes, and the handle pair works the same way. For the pager type and the
 * categories object, each method checks at run time whether the class is Parcelable or
 * Serializable, and it throws UnsupportedOperationException if the class is neither. The readers
 * require every key to be present with a non-null value and throw IllegalArgumentException
 * otherwise.
 */
package ua.wellarix.ui.main.library.category

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity

data class CategoriesFragmentArgs(
  val libraryPagerType: LibraryPagerType,
  val libraryType: String,
  val categories: DetailedCategoriesEntity
) : NavArgs {
  /**
   * Fills a new Bundle under the keys library_pager_type, library_type and categories. fromBundle
   * reads these same keys, so renaming one here means renaming it there too.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tried before Serializable, so a type that implements both is stored with
    // putParcelable. The check depends only on the class, so every call takes the same branch.
    if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
    } else {
      throw UnsupportedOperationException(LibraryPagerType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    // A String needs no type check and goes in directly.
    result.putString("library_type", this.libraryType)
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

  /**
   * Same layout as toBundle but in a SavedStateHandle, for code that reads the arguments through
   * fromSavedStateHandle rather than from a Bundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      result.set("library_pager_type", this.libraryPagerType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      result.set("library_pager_type", this.libraryPagerType as Serializable)
    } else {
      throw UnsupportedOperationException(LibraryPagerType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    result.set("library_type", this.libraryType)
    if (Parcelable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java)) {
      result.set("categories", this.categories as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java)) {
      result.set("categories", this.categories as Serializable)
    } else {
      throw UnsupportedOperationException(DetailedCategoriesEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }

    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
      // Setting this class's loader before any read lets the Bundle unmarshal the app's own
      // Parcelable types. Without it, reading categories could fail to find the class.
      bundle.setClassLoader(CategoriesFragmentArgs::class.java.classLoader)
      val __libraryPagerType : LibraryPagerType?
      if (bundle.containsKey("library_pager_type")) {
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
            Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          // The Parcelable-or-Serializable test only decides whether reading is allowed. The value
          // is then fetched with get and cast, so a value of another type stored under this key
          // fails with ClassCastException.
          __libraryPagerType = bundle.get("library_pager_type") as LibraryPagerType?
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // property is non-nullable.
        if (__libraryPagerType == null) {
          throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
      }
      val __libraryType : String?
      if (bundle.containsKey("library_type")) {
        // getString returns null when the stored value is null or not a String, and both cases end
        // in the exception below.
        __libraryType = bundle.getString("library_type")
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
      }
      val __categories : DetailedCategoriesEntity?
      if (bundle.containsKey("categories")) {
        if (Parcelable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java)) {
          __categories = bundle.get("categories") as DetailedCategoriesEntity?
        } else {
          throw UnsupportedOperationException(DetailedCategoriesEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__categories == null) {
          throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
      }
      // Reaching here means all three checks passed, so the smart casts to non-null types hold.
      return CategoriesFragmentArgs(__libraryPagerType, __libraryType, __categories)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoriesFragmentArgs {
      val __libraryPagerType : LibraryPagerType?
      if (savedStateHandle.contains("library_pager_type")) {
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
            Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          __libraryPagerType = savedStateHandle.get<LibraryPagerType?>("library_pager_type")
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__libraryPagerType == null) {
          throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
      }
      val __libraryType : String?
      if (savedStateHandle.contains("library_type")) {
        // The generic get operator takes its type, String, from the declared variable.
        __libraryType = savedStateHandle["library_type"]
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
      }
      val __categories : DetailedCategoriesEntity?
      if (savedStateHandle.contains("categories")) {
        if (Parcelable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(DetailedCategoriesEntity::class.java)) {
          __categories = savedStateHandle.get<DetailedCategoriesEntity?>("categories")
        } else {
          throw UnsupportedOperationException(DetailedCategoriesEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__categories == null) {
          throw IllegalArgumentException("Argument \"categories\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categories\" is missing and does not have an android:defaultValue")
      }
      return CategoriesFragmentArgs(__libraryPagerType, __libraryType, __categories)
    }
  }
}
