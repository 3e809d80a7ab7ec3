/*
 * Holds the promo code screen's two navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys should_open_library and library_type. The writers always store
 * both keys, and the readers fall back to false and "1" only when a key is absent, so writing and
 * then reading gives an equal object.
 */
package ua.wellarix.mobile.promo.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoCodeFragmentArgs(
  val shouldOpenLibrary: Boolean = false,
  val libraryType: String = "1"
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("should_open_library", this.shouldOpenLibrary)
    result.putString("library_type", this.libraryType)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("should_open_library", this.shouldOpenLibrary)
    result.set("library_type", this.libraryType)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromoCodeFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.setClassLoader(PromoCodeFragmentArgs::class.java.classLoader)
      val __shouldOpenLibrary : Boolean
      if (bundle.containsKey("should_open_library")) {
        __shouldOpenLibrary = bundle.getBoolean("should_open_library")
      } else {
        __shouldOpenLibrary = false
      }
      val __libraryType : String?
      if (bundle.containsKey("library_type")) {
        __libraryType = bundle.getString("library_type")
        // A library_type key that is present but null throws instead of falling back; only a
        // missing key gets "1".
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __libraryType = "1"
      }
      // For example, a bundle holding only should_open_library=true yields (true, "1").
      return PromoCodeFragmentArgs(__shouldOpenLibrary, __libraryType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoCodeFragmentArgs {
      val __shouldOpenLibrary : Boolean?
      if (savedStateHandle.contains("should_open_library")) {
        __shouldOpenLibrary = savedStateHandle["should_open_library"]
        // The handle stores boxed values, so unlike Bundle.getBoolean this read can be null and is
        // rejected.
        if (__shouldOpenLibrary == null) {
          throw IllegalArgumentException("Argument \"should_open_library\" of type boolean does not support null values")
        }
      } else {
        __shouldOpenLibrary = false
      }
      val __libraryType : String?
      if (savedStateHandle.contains("library_type")) {
        __libraryType = savedStateHandle["library_type"]
        if (__libraryType == null) {
          throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
        }
      } else {
        __libraryType = "1"
      }
      return PromoCodeFragmentArgs(__shouldOpenLibrary, __libraryType)
    }
  }
}
