/*
 * Navigation arguments for the bookmark screen, carrying one required book id. It is written to
 * and read from a Bundle or a SavedStateHandle under the key "book_id". Both readers throw
 * IllegalArgumentException when the key is missing or its value is null, so a built instance
 * always holds a non-null id.
 */
package ua.wellarix.mobile.bookmark

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookmarkNavigationArgs(
    val bookId: String
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("book_id", this.bookId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookmarkNavigationArgs {
            // Sets the class loader on the Bundle before any value is read from it.
            bundle.setClassLoader(BookmarkNavigationArgs::class.java.classLoader)
            val __bookId : String?
            if (bundle.containsKey("book_id")) {
                __bookId = bundle.getString("book_id")
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
            }
            return BookmarkNavigationArgs(__bookId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookmarkNavigationArgs {
            val __bookId : String?
            if (savedStateHandle.contains("book_id")) {
                // The handle returns null here if null was stored under the key; the check below
                // turns that into an exception.
                __bookId = savedStateHandle["book_id"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
            }
            return BookmarkNavigationArgs(__bookId)
        }
    }
}
