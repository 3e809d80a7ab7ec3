/*
 * Carries the two required string arguments of the note list screen, a book id and a book title,
 * and moves them into and out of a Bundle or a SavedStateHandle under the keys "book_id" and
 * "book_title". The to-methods write both keys. The companion factories read the same keys back
 * and reject any argument that is missing or null. A value written by either to-method therefore
 * comes back equal through the matching factory.
 */
package ua.wellarix.mobile.note.lister

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

public data class NoteListerFragmentArgs(
  public val bookId: String,
  public val bookTitle: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("book_id", this.bookId)
    result.putString("book_title", this.bookTitle)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("book_id", this.bookId)
    result.set("book_title", this.bookTitle)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): NoteListerFragmentArgs {
      // Makes the bundle unparcel its contents with this class's class loader before any value is
      // read.
      bundle.setClassLoader(NoteListerFragmentArgs::class.java.classLoader)
      val __bookId : String?
      if (bundle.containsKey("book_id")) {
        __bookId = bundle.getString("book_id")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
      }
      val __bookTitle : String?
      if (bundle.containsKey("book_title")) {
        __bookTitle = bundle.getString("book_title")
        if (__bookTitle == null) {
          throw IllegalArgumentException("Argument \"book_title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_title\" is missing and does not have an android:defaultValue")
      }
      // Both locals are known to be non-null here, because every null or missing path above
      // throws.
      return NoteListerFragmentArgs(__bookId, __bookTitle)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): NoteListerFragmentArgs {
      val __bookId : String?
      if (savedStateHandle.contains("book_id")) {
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
      return NoteListerFragmentArgs(__bookId, __bookTitle)
    }
  }
}
