/*
 * Converts this fragment's two required arguments, a LibraryPagerType and a library type string,
 * to and from a Bundle or a SavedStateHandle under the keys "library_pager_type" and
 * "library_type". The pager type is stored as Parcelable or Serializable, depending on which
 * interface its class implements, checked at runtime. An enum class takes the Serializable branch
 * because Java enums implement Serializable. Both readers throw IllegalArgumentException when a
 * key is missing or holds null, so a successful read always gives two non-null values.
 */
package ua.wellarix.ui.main.library.lister

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.domain.enums.LibraryPagerType

/**
 * As a data class, two instances are equal when both the pager type and the library type match.
 */
public data class LibraryListerFragmentArgs(
  public val libraryPagerType: LibraryPagerType,
  public val libraryType: String,
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      __result.putParcelable("library_pager_type", this.libraryPagerType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      __result.putSerializable("library_pager_type", this.libraryPagerType as Serializable)
    } else {
      throw UnsupportedOperationException(LibraryPagerType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // The library type is always a non-null String here, so the reader's null check passes for
    // values written by this method.
    __result.putString("library_type", this.libraryType)
    return __result
  }

  @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
  public fun toSavedStateHandle(): SavedStateHandle {
    // Uses the same keys and branch order as toBundle, so fromSavedStateHandle reads back what
    // this writes.
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      __result.set("library_pager_type", this.libraryPagerType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
      __result.set("library_pager_type", this.libraryPagerType as Serializable)
    } else {
      throw UnsupportedOperationException(LibraryPagerType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.set("library_type", this.libraryType)
    return __result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): LibraryListerFragmentArgs {
      // Lets a Parcelable pager type be rebuilt with this app's class loader when the bundle is
      // read.
      bundle.setClassLoader(LibraryListerFragmentArgs::class.java.classLoader)
      val __libraryPagerType : LibraryPagerType?
      if (bundle.containsKey("library_pager_type")) {
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
            Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          // The untyped, deprecated Bundle.get is used for both storage forms; a value of another
          // type under this key fails the cast with ClassCastException.
          __libraryPagerType = bundle.get("library_pager_type") as LibraryPagerType?
        } else {
          throw UnsupportedOperationException(LibraryPagerType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key present with a null value fails here with its own message, separate from a missing
        // key.
        if (__libraryPagerType == null) {
          throw IllegalArgumentException("Argument \"library_pager_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_pager_type\" is missing and does not have an android:defaultValue")
      }
      val __libraryType : String?
      if (bundle.containsKey("library_type")) {
        // Bundle.getString yields null for a value that is not a String, so such a value fails the
        // null check below.
        __libraryType = bundle.getString("library_type")
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
      }
      // Example: a bundle holding only "library_type" already throws at the pager-type check,
      // before the library type is read.
      return LibraryListerFragmentArgs(__libraryPagerType, __libraryType)
    }

    @JvmStatic
    @Suppress("CAST_NEVER_SUCCEEDS", "IMPLICIT_CAST_TO_ANY", "UNCHECKED_CAST")
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryListerFragmentArgs {
      val __libraryPagerType : LibraryPagerType?
      if (savedStateHandle.contains("library_pager_type")) {
        if (Parcelable::class.java.isAssignableFrom(LibraryPagerType::class.java) ||
            Serializable::class.java.isAssignableFrom(LibraryPagerType::class.java)) {
          // No class loader step is needed here, because the handle holds the objects themselves.
          __libraryPagerType = savedStateHandle["library_pager_type"]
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
        __libraryType = savedStateHandle["library_type"]
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
      }
      return LibraryListerFragmentArgs(__libraryPagerType, __libraryType)
    }
  }
}
