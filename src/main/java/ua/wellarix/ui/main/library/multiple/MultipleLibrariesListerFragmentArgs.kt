/*
 * Carries the optional library_type navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the "library_type" key. On both read paths a missing key yields null
 * rather than an error, which matches the constructor default.
 */
package ua.wellarix.ui.main.library.multiple

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MultipleLibrariesListerFragmentArgs(
  val libraryType: String? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result_ = Bundle()
    result_.putString("library_type", this.libraryType)
    return result_
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result_ = SavedStateHandle()
    result_.set("library_type", this.libraryType)
    return result_
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MultipleLibrariesListerFragmentArgs {
      // The class loader is set before any value is read so that the bundle's contents are
      // unpacked with this app's classes.
      bundle.setClassLoader(MultipleLibrariesListerFragmentArgs::class.java.classLoader)
      val __libraryType : String?
      if (bundle.containsKey("library_type")) {
        // The key can be present with a null value, so the result can still be null on this
        // branch.
        __libraryType = bundle.getString("library_type")
      } else {
        __libraryType = null
      }
      return MultipleLibrariesListerFragmentArgs(__libraryType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MultipleLibrariesListerFragmentArgs {
      val __libraryType : String?
      if (savedStateHandle.contains("library_type")) {
        __libraryType = savedStateHandle["library_type"]
      } else {
        __libraryType = null
      }
      return MultipleLibrariesListerFragmentArgs(__libraryType)
    }
  }
}
