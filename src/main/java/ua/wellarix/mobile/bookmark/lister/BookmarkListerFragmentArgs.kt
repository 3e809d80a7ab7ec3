/*
 * Holds the bookmark lister's single navigation argument, the book id, and converts it to and from
 * a Bundle or a SavedStateHandle under the key "book_id". Both readers throw
 * IllegalArgumentException on a missing key or a null value, so a built instance never has a null
 * id.
 */
package ua.wellarix.mobile.bookmark.lister

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BookmarkListerFragmentArgs(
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
    fun fromBundle(bundle: Bundle): BookmarkListerFragmentArgs {
      // Setting the class loader lets the bundle unparcel its values with this module's classes.
      bundle.setClassLoader(BookmarkListerFragmentArgs::class.java.classLoader)
      val __bookId : String?
      if (bundle.containsKey("book_id")) {
        __bookId = bundle.getString("book_id")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
      }
      return BookmarkListerFragmentArgs(__bookId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookmarkListerFragmentArgs {
      val __bookId : String?
      if (savedStateHandle.contains("book_id")) {
        __bookId = savedStateHandle["book_id"]
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
      }
      return BookmarkListerFragmentArgs(__bookId)
    }
  }
}
