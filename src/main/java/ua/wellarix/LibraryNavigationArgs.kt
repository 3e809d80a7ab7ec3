/*
 * Holds the single optional library type for a library destination and converts it to and from a
 * Bundle or a SavedStateHandle under the "library_type" key. A missing key and a stored null both
 * read back as null, so an instance built with the default round-trips unchanged through either
 * form.
 */
package ua.wellarix

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LibraryNavigationArgs(
    val libraryType: String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when the value is null, so containsKey holds on the way back and
        // getString returns that null.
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
        fun fromBundle(bundle: Bundle): LibraryNavigationArgs {
            bundle.setClassLoader(LibraryNavigationArgs::class.java.getClassLoader())
            val libraryType = if (bundle.containsKey("library_type")) bundle.getString("library_type") else null
            return LibraryNavigationArgs(libraryType)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LibraryNavigationArgs {
            val libraryType = if (savedStateHandle.contains("library_type")) savedStateHandle.get<String>("library_type") else null
            return LibraryNavigationArgs(libraryType)
        }
    }
}
