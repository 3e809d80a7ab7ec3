/*
 * Carries the two navigation arguments of the search pager, the library pager type and the library
 * type string, and converts them to and from a Bundle or a SavedStateHandle. Both writers store
 * the values under the keys library_pager_type and library_type, and both readers look up those
 * same keys, so changing a key on one side breaks round trips. Reading fails fast: a missing key
 * and a key present with a null value each throw IllegalArgumentException, each with its own
 * message. A pager type that is neither Parcelable nor Serializable throws
 * UnsupportedOperationException on every path.
 */
package ua.wellarix.ui.main.search.pager

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType

data class SearchPagerFragmentArgs(
    val libraryPagerType: LibraryPagerType,
    val libraryType: String
) : NavArgs {
    /**
     * Parcelable is checked before Serializable, so a type implementing both is stored with
     * putParcelable. The check looks only at the class, so each call takes the same branch.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
        } else {
            throw UnsupportedOperationException(
                LibraryPagerType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        // A String needs no type check and is stored directly.
        result.putString("library_type", this.libraryType)
        return result
    }

    /**
     * Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, writing
     * into a new SavedStateHandle through its set operator.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result["library_pager_type"] = this.libraryPagerType as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result["library_pager_type"] = this.libraryPagerType as Serializable
        } else {
            throw UnsupportedOperationException(
                LibraryPagerType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }

        result["library_type"] = this.libraryType
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchPagerFragmentArgs {
            // The class loader is set before reading, so Parcelable or Serializable values in the
            // bundle are resolved with this app's classes when they are unpacked.
            bundle.setClassLoader(SearchPagerFragmentArgs::class.java.classLoader)
            val __library_pager_type : LibraryPagerType?
            if (bundle.containsKey("library_pager_type")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)
                ) {
                    // The stored object is cast to LibraryPagerType, so a value of another type
                    // under this key throws ClassCastException here rather than
                    // IllegalArgumentException.
                    __library_pager_type = bundle.get("library_pager_type") as LibraryPagerType?
                    if (__library_pager_type == null) {
                        throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        LibraryPagerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            }

            val __library_type : String?
            if (bundle.containsKey("library_type")) {
                // getString returns null both for a stored null and for a value of another type
                // under this key, so either case throws the non-null error below.
                __library_type = bundle.getString("library_type")
                if (__library_type == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }

            // Reached only when both values are present and non-null, so the constructor's
            // non-null parameters are satisfied.
            return SearchPagerFragmentArgs(__library_pager_type, __library_type)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            SearchPagerFragmentArgs {
            val __library_pager_type : LibraryPagerType?
            if (savedStateHandle.contains("library_pager_type")) {
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)
                ) {
                    __library_pager_type = savedStateHandle["library_pager_type"]
                    if (__library_pager_type == null) {
                        throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(
                        LibraryPagerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            }

            val __library_type : String?
            if (savedStateHandle.contains("library_type")) {
                // contains has already ruled out a missing key, so a null here means the key was
                // stored with a null value.
                __library_type = savedStateHandle["library_type"]
                if (__library_type == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }

            // Both values have passed their presence and null checks, so for the same stored
            // values this returns the same result as fromBundle.
            return SearchPagerFragmentArgs(__library_pager_type, __library_type)
        }
    }
}
