/*
 * Holds the two required arguments of the search destination and converts them to and from a
 * Bundle or a SavedStateHandle. Both writers store libraryPagerType under "library_pager_type" and
 * libraryType under "library_type", and both readers look up exactly those keys, so a value
 * written by one method reads back through its partner. The readers reject both an absent key and
 * a key mapped to null with IllegalArgumentException, because neither argument has a default.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType

data class SearchNavigationArgs(
        val libraryPagerType: LibraryPagerType,
        val libraryType: String
) : NavArgs {
    /**
     * Writes the pager type as Parcelable when its class allows it, and otherwise as Serializable.
     * If the class supports neither, it throws before library_type is written.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
            result.putSerializable("library_pager_type",
                    this.libraryPagerType as Serializable)
        } else {
            throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("library_type", this.libraryType)
        return result
    }

    /**
     * Mirrors toBundle key for key. The type check only gates the write, because set stores the
     * same object under the same key in both branches.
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
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchNavigationArgs {
            // Setting this class's loader lets the Bundle unmarshal app classes such as
            // LibraryPagerType if it arrived parceled. Without it, reading a custom Parcelable can
            // fail to find the class.
            bundle.setClassLoader(SearchNavigationArgs::class.java.classLoader)
            val __libraryPagerType : LibraryPagerType?
            if (bundle.containsKey("library_pager_type")) {
                // This check only permits the read. The value itself comes from an untyped get and
                // a cast, so an entry of another type throws ClassCastException rather than
                // IllegalArgumentException.
                if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
                        Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
                    __libraryPagerType = bundle.get("library_pager_type") as LibraryPagerType?
                } else {
                    throw UnsupportedOperationException(LibraryPagerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key that holds null is refused separately from a missing key, so both
                // cases end in IllegalArgumentException with different messages.
                if (__libraryPagerType == null) {
                    throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
            }
            val __libraryType : String?
            if (bundle.containsKey("library_type")) {
                // getString returns null for a non-String value as well as for a stored null, so
                // either case lands in the null check below.
                __libraryType = bundle.getString("library_type")
                if (__libraryType == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }
            return SearchNavigationArgs(__libraryPagerType, __libraryType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchNavigationArgs {
            // Follows fromBundle step for step, using contains and a typed get in place of the
            // Bundle calls, with no class loader step.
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
            return SearchNavigationArgs(__libraryPagerType, __libraryType)
        }
    }
}
