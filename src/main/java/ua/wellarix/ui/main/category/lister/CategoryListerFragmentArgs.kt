/*
 * Carries the four arguments the category lister screen needs and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. The write methods store the pager type
 * with putParcelable or putSerializable, chosen at runtime by checking which interface
 * LibraryPagerType implements. The read methods check that each key is present and holds a
 * non-null value, and throw IllegalArgumentException otherwise. The key strings must stay
 * identical across all four methods, because each read method looks up exactly what its matching
 * write method stores.
 */
package ua.wellarix.ui.main.category.lister

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType

/**
 * All four properties are non-null, so any instance produced here passes the null checks in
 * fromBundle and fromSavedStateHandle when read back.
 */
data class CategoryListerFragmentArgs(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String,
    val categoryId: String,
    val categoryName: String
) : NavArgs {
    /**
     * Parcelable is checked before Serializable, so a type that implements both is stored as
     * Parcelable. An enum takes the Serializable branch, because java.lang.Enum implements
     * Serializable.
     */
    @Suppress("CHECKED_EXCEPTION")
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
            // Throwing here makes an unsupported pager type fail when the bundle is built, rather
            // than leaving the key out and failing later in fromBundle with the missing-argument
            // error.
            throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        result.putString("category_id", this.categoryId)
        result.putString("category_name", this.categoryName)
        return result
    }

    /**
     * Uses the same keys and the same type dispatch as toBundle, so fromSavedStateHandle can read
     * back what this method writes.
     */
    @Suppress("CHECKED_EXCEPTION")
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
        result.set("category_id", this.categoryId)
        result.set("category_name", this.categoryName)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CHECKED_EXCEPTION")
        fun fromBundle(bundle: Bundle): CategoryListerFragmentArgs {
            // Sets the class loader the bundle uses to unparcel stored values, so a pager type
            // written with putParcelable can be resolved to its class when it is read.
            bundle.setClassLoader(CategoryListerFragmentArgs::class.java.classLoader)
            val __libraryPagerType : LibraryPagerType?
            if (bundle.containsKey("library_pager_type")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
                    // The unchecked cast means a value of some other type stored under this key
                    // fails with ClassCastException, not IllegalArgumentException.
                    __libraryPagerType = bundle.get("library_pager_type") as LibraryPagerType?
                } else {
                    throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__libraryPagerType == null) {
                    throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            }
            val __libraryType : String?
            if (bundle.containsKey("library_type")) {
                // Bundle.getString returns null when the stored value is not a String, so a
                // wrongly typed entry is reported by the null-value message below.
                __libraryType = bundle.getString("library_type")
                if (__libraryType == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : String?
            if (bundle.containsKey("category_id")) {
                __categoryId = bundle.getString("category_id")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (bundle.containsKey("category_name")) {
                __categoryName = bundle.getString("category_name")
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue")
            }
            // Constructor order is pager type, library type, category id, category name, which
            // matches the property order.
            return CategoryListerFragmentArgs(__libraryPagerType, __libraryType, __categoryId, __categoryName)
        }

        @JvmStatic
        @Suppress("CHECKED_EXCEPTION")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CategoryListerFragmentArgs {
            // Runs the same presence and null checks as fromBundle but sets no class loader, and
            // its messages lack the trailing period.
            val __libraryPagerType : LibraryPagerType?
            if (savedStateHandle.contains("library_pager_type")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
                    __libraryPagerType = savedStateHandle.get("library_pager_type") as LibraryPagerType?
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
                // The type parameter of the indexed get is inferred from the declared String?
                // variable.
                __libraryType = savedStateHandle["library_type"]
                if (__libraryType == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }
            val __categoryId : String?
            if (savedStateHandle.contains("category_id")) {
                __categoryId = savedStateHandle["category_id"]
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            val __categoryName : String?
            if (savedStateHandle.contains("category_name")) {
                __categoryName = savedStateHandle["category_name"]
                if (__categoryName == null) {
                    throw IllegalArgumentException("Argument \"category_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_name\" is missing and does not have an android:defaultValue")
            }
            // Every argument has passed its presence and null checks by this point, so the
            // non-null constructor parameters are satisfied.
            return CategoryListerFragmentArgs(__libraryPagerType, __libraryType, __categoryId,
                    __categoryName)
        }
    }
}
