/*
 * Carries the single required library_type string into the pager fragment. It converts that value
 * to and from a Bundle or a SavedStateHandle, always under the key library_type. Both readers
 * reject a missing or null value by throwing IllegalArgumentException instead of using a default.
 */
package ua.wellarix.ui.main.library.pager

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LibraryPagerFragmentArgs(
    val libraryType: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("library_type", this.libraryType)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("library_type", this.libraryType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LibraryPagerFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = LibraryPagerFragmentArgs::class.java.classLoader
            val __libraryType : String?
            if (bundle.containsKey("library_type")) {
                __libraryType = bundle.getString("library_type")
                if (__libraryType == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }
            return LibraryPagerFragmentArgs(__libraryType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryPagerFragmentArgs {
            // Works like fromBundle but reads from the handle, and throws for the same two failure
            // cases.
            val __libraryType : String?
            if (savedStateHandle.contains("library_type")) {
                __libraryType = savedStateHandle["library_type"]
                if (__libraryType == null) {
                    throw IllegalArgumentException("Argument \"library_type\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"library_type\" is missing and does not have an android:defaultValue")
            }
            return LibraryPagerFragmentArgs(__libraryType)
        }
    }
}
