/*
 * Holds the three arguments a categories destination needs and converts them to and from the
 * key-value stores used by navigation and view models: a Bundle or a SavedStateHandle. The writers
 * (toBundle, toSavedStateHandle) and the readers (fromBundle, fromSavedStateHandle) share the keys
 * "library_pager_type", "library_type" and "categories", so a key renamed in one must be renamed
 * in its counterpart. Object values are stored as Parcelable when their class implements it,
 * otherwise as Serializable, and writing a class that implements neither throws
 * UnsupportedOperationException. Readers reject a missing key or a null value with
 * IllegalArgumentException.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.library.entity.DetailedCategoriesEntity

/**
 * Being a data class, equality, hashCode and copy cover all three fields, so two argument sets are
 * equal when their pager type, library type string and categories entity are all equal.
 */
data class CategoriesNavigationArgs(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String,
    val categories: DetailedCategoriesEntity
) : NavArgs {
    /**
     * The casts below run only after isAssignableFrom has confirmed the declared class implements
     * the target interface; the suppression just silences the compiler warning that the types look
     * unrelated.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a class implementing both is always stored
        // through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
            throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The non-null Kotlin type keeps a null out of this key, which fromBundle would otherwise
        // reject.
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
     * Matches toBundle key for key and branch for branch, but fills a SavedStateHandle, which is
     * what fromSavedStateHandle reads.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): CategoriesNavigationArgs {
            // The class loader is set before any read so Parcelable or Serializable values of app
            // classes can be rebuilt when the bundle is unmarshalled.
            bundle.classLoader = CategoriesNavigationArgs::class.java.classLoader
            // Arguments are read in declaration order and the first missing or null one throws, so
            // a bundle lacking all three reports only library_pager_type.
            val __libraryPagerType : LibraryPagerType?
            if (bundle.containsKey("library_pager_type")) {
                // The outcome depends on the declared class, not the stored value, so for a given
                // class this branch is decided the same way on every call.
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
                    // A value of some other type under this key fails the cast with
                    // ClassCastException, not the IllegalArgumentException below.
                    __libraryPagerType = bundle.get("library_pager_type") as LibraryPagerType?
                } else {
                    throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // containsKey is true for an explicit null entry too, so a present but null value
                // is rejected separately from a missing key.
                if (__libraryPagerType == null) {
                    throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            }
            val __libraryType : String?
            if (bundle.containsKey("library_type")) {
                // getString returns null both for a stored null and for a non-String value under
                // the key, so both cases end in the exception below.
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
            // All three locals are smart-cast to non-null here because every null path above
            // throws.
            return CategoriesNavigationArgs(__libraryPagerType, __libraryType,
                    __categories)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                CategoriesNavigationArgs {
            // Same checks and order as fromBundle, but no class loader is set; values come
            // straight from the handle's typed get calls.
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
                __libraryType = savedStateHandle.get<String?>("library_type")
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
            return CategoriesNavigationArgs(__libraryPagerType, __libraryType,
                    __categories)
        }
    }
}
