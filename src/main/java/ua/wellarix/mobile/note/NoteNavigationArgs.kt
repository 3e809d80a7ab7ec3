/*
 * Carries the two string navigation arguments for the note screen and converts them to and from a
 * Bundle and a SavedStateHandle under the keys "book_id" and "book_title". The writers and the
 * companion readers use the same key strings, so values written by toBundle or toSavedStateHandle
 * read back unchanged through the matching factory. Both readers require each key to be present
 * and non-null, and throw IllegalArgumentException otherwise, because neither argument has a
 * default.
 */
package ua.wellarix.mobile.note

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NoteNavigationArgs(
    val bookId: String,
    val bookTitle: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        result.putString("book_title", this.bookTitle)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["book_id"] = this.bookId
        result["book_title"] = this.bookTitle
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NoteNavigationArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read.
            bundle.setClassLoader(NoteNavigationArgs::class.java.classLoader)
            val __bookId : String
            // A missing key and a key mapped to null both throw, but with different messages, so
            // the failure says which case happened.
            if (bundle.containsKey("book_id")) {
                __bookId = bundle.getString("book_id")
                    ?: throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
            }
            val __bookTitle : String
            if (bundle.containsKey("book_title")) {
                __bookTitle = bundle.getString("book_title")
                    ?: throw IllegalArgumentException("Argument \"book_title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"book_title\" is missing and does not have an android:defaultValue")
            }
            return NoteNavigationArgs(__bookId, __bookTitle)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteNavigationArgs {
            val __bookId : String?
            if (savedStateHandle.contains("book_id")) {
                // The value is read as String? because of the declared local type.
                __bookId = savedStateHandle["book_id"]
                if (__bookId == null) {
                    throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
            }
            val __bookTitle : String?
            if (savedStateHandle.contains("book_title")) {
                __bookTitle = savedStateHandle["book_title"]
                if (__bookTitle == null) {
                    throw IllegalArgumentException("Argument \"book_title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"book_title\" is missing and does not have an android:defaultValue")
            }
            // Both locals are smart-cast to String here, since every null path above has already
            // thrown.
            return NoteNavigationArgs(__bookId, __bookTitle)
        }
    }
}
