/*
 * Carries the reader screen's navigation arguments (book id, library id, book path, preview flag)
 * and converts them to and from a Bundle or a SavedStateHandle under the same four string keys.
 * toBundle pairs with fromBundle and toSavedStateHandle with fromSavedStateHandle, so a key
 * renamed in one method of a pair must be renamed in the other. The three string arguments are
 * required: reading fails with IllegalArgumentException when the key is absent or holds null.
 * is_preview is optional and falls back to false.
 */
package ua.wellarix.mobile.reader.ui.reader

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ReaderFragmentArgs(
  val bookId: String,
  val libraryId: String,
  val bookPath: String,
  val isPreview: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("book_id", this.bookId)
    result.putString("library_id", this.libraryId)
    result.putString("book_path", this.bookPath)
    result.putBoolean("is_preview", this.isPreview)
    return result
  }

  /**
   * Writes is_preview even when it is false, so a handle built here holds all four keys for
   * fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("book_id", this.bookId)
    result.set("library_id", this.libraryId)
    result.set("book_path", this.bookPath)
    result.set("is_preview", this.isPreview)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReaderFragmentArgs {
      // Set before any read so that values unparcelled from the bundle resolve against this
      // class's loader.
      bundle.setClassLoader(ReaderFragmentArgs::class.java.classLoader)
      val __bookId : String?
      if (bundle.containsKey("book_id")) {
        // containsKey is checked first because getString returns null both for an absent key and
        // for a stored null; the two cases throw with different messages.
        __bookId = bundle.getString("book_id")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
      }
      val __libraryId : String?
      if (bundle.containsKey("library_id")) {
        __libraryId = bundle.getString("library_id")
        if (__libraryId == null) {
          throw IllegalArgumentException("Argument \"library_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_id\" is missing and does not have an android:defaultValue")
      }
      val __bookPath : String?
      if (bundle.containsKey("book_path")) {
        __bookPath = bundle.getString("book_path")
        if (__bookPath == null) {
          throw IllegalArgumentException("Argument \"book_path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_path\" is missing and does not have an android:defaultValue")
      }
      val __isPreview : Boolean
      if (bundle.containsKey("is_preview")) {
        __isPreview = bundle.getBoolean("is_preview")
      } else {
        // Mirrors the constructor default, so a bundle holding only book_id, library_id and
        // book_path yields isPreview = false.
        __isPreview = false
      }
      return ReaderFragmentArgs(__bookId, __libraryId, __bookPath, __isPreview)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReaderFragmentArgs {
      val __bookId : String?
      if (savedStateHandle.contains("book_id")) {
        __bookId = savedStateHandle["book_id"]
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
      }
      val __libraryId : String?
      if (savedStateHandle.contains("library_id")) {
        __libraryId = savedStateHandle["library_id"]
        if (__libraryId == null) {
          throw IllegalArgumentException("Argument \"library_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"library_id\" is missing and does not have an android:defaultValue")
      }
      val __bookPath : String?
      if (savedStateHandle.contains("book_path")) {
        __bookPath = savedStateHandle["book_path"]
        if (__bookPath == null) {
          throw IllegalArgumentException("Argument \"book_path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_path\" is missing and does not have an android:defaultValue")
      }
      val __isPreview : Boolean?
      if (savedStateHandle.contains("is_preview")) {
        __isPreview = savedStateHandle["is_preview"]
        // Unlike fromBundle, a null stored under is_preview is rejected here: a handle can hold
        // null under an existing key, while getBoolean never returns null.
        if (__isPreview == null) {
          throw IllegalArgumentException("""Argument "is_preview" of type boolean does not support null values""")
        }
      } else {
        __isPreview = false
      }
      return ReaderFragmentArgs(__bookId, __libraryId, __bookPath, __isPreview)
    }
  }
}
