/*
 * Holds the two arguments of a search results page, the pager type and the library type string,
 * and converts them to and from a Bundle or a SavedStateHandle under the keys "library_pager_type"
 * and "library_type". The write paths store the pager type as Parcelable or Serializable depending
 * on which interface LibraryPagerType implements, and throw if it implements neither. The read
 * paths need both keys present with non-null values and throw IllegalArgumentException otherwise,
 * so a page whose arguments were not set fails when they are first read.
 */
package ua.wellarix.ui.main.search.lister

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType

data class SearchListerFragmentArgs(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String
) : NavArgs {
    @SuppressWarnings("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first; a Kotlin enum that is not Parcelable is still Serializable,
        // so it takes the second branch.
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
            throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // libraryType has a non-null type, so a string value is always stored under this key.
        result.putString("library_type", this.libraryType)
        return result
    }

    /**
     * Uses the same keys and branch order as toBundle, so either form is read back the same way.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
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
        return result
    }

    companion object {
        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): SearchListerFragmentArgs {
            // Sets the class loader so Parcelable values of app classes can be unmarshalled from
            // the bundle.
            bundle.setClassLoader(SearchListerFragmentArgs::class.java.classLoader)
            val __libraryPagerType : LibraryPagerType?
            if (bundle.containsKey("library_pager_type")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
                    // The bundle gives back a plain object, which is cast to LibraryPagerType; a
                    // value of another type would throw ClassCastException here.
                    __libraryPagerType = bundle.get("library_pager_type") as LibraryPagerType?
                    if (__libraryPagerType == null) {
                      throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            }
            val __libraryType : String?
            if (bundle.containsKey("library_type")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so both cases reach the non-null error below.
                __libraryType = bundle.getString("library_type")
                if (__libraryType == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }
            // The checks above leave both values non-null, which lets them pass to the non-null
            // constructor parameters.
            return SearchListerFragmentArgs(__libraryPagerType, __libraryType)
        }

        @JvmStatic
        @SuppressWarnings("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchListerFragmentArgs {
            val __libraryPagerType : LibraryPagerType?
            if (savedStateHandle.contains("library_pager_type")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
                    __libraryPagerType = savedStateHandle["library_pager_type"]
                    if (__libraryPagerType == null) {
                         throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            }
            val __libraryType : String?
            if (savedStateHandle.contains("library_type")) {
                // A stored null reaches the check below and is rejected the same way as in
                // fromBundle.
                __libraryType = savedStateHandle["library_type"]
                if (__libraryType == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }
            return SearchListerFragmentArgs(__libraryPagerType, __libraryType)
        }
    }
}
