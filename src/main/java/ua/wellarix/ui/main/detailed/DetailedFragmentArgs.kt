/*
 * Holds the arguments of the detailed book screen and converts them to and from a Bundle and a
 * SavedStateHandle. Both directions use the same string keys, so values written by one side are
 * read back by the other. The write methods store every field, including null strings. The read
 * methods accept missing optional keys, require book_id, default book_type to BOOK and reject an
 * explicit null book_type.
 */
package ua.wellarix.ui.main.detailed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Only bookId is required. Every other field has a default, so callers may pass just the id.
 */
data class DetailedFragmentArgs(
  val bookId: String,
  val bookTitle: String? = null,
  val bookAuthor: String? = null,
  val bookImage: String? = null,
  val bookType: PresentationBookType =
      PresentationBookType.BOOK,
  val libraryType: String? = null
) : NavArgs {
  /**
   * A null title, author, image or library type is still stored under its key. fromBundle then
   * reads it back as null rather than treating the key as missing.
   */
  fun toBundle(): Bundle {
    val __outBundle = Bundle()
    __outBundle.putString("book_id", this.bookId)
    __outBundle.putString("book_title", this.bookTitle)
    __outBundle.putString("book_author", this.bookAuthor)
    __outBundle.putString("book_image", this.bookImage)
    // book_type is stored as Parcelable when the type implements it, otherwise as Serializable. If
    // it implements neither, the key is skipped and a later fromBundle yields BOOK.
    if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
      __outBundle.putParcelable("book_type", this.bookType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
      __outBundle.putSerializable("book_type", this.bookType as Serializable)
    }
    __outBundle.putString("library_type", this.libraryType)
    return __outBundle
  }

  /**
   * Uses the same keys and the same Parcelable-then-Serializable choice for book_type as toBundle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __outSavedStateHandle = SavedStateHandle()
    __outSavedStateHandle.set("book_id", this.bookId)
    __outSavedStateHandle.set("book_title", this.bookTitle)
    __outSavedStateHandle.set("book_author", this.bookAuthor)
    __outSavedStateHandle.set("book_image", this.bookImage)
    if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
      __outSavedStateHandle.set("book_type", this.bookType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
      __outSavedStateHandle.set("book_type", this.bookType as Serializable)
    }
    __outSavedStateHandle.set("library_type", this.libraryType)
    return __outSavedStateHandle
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DetailedFragmentArgs {
      // Setting the app's class loader lets the bundle unmarshal the Parcelable or Serializable
      // book_type value.
      bundle.setClassLoader(DetailedFragmentArgs::class.java.classLoader)
      val __bookId : String?
      if (bundle.containsKey("book_id")) {
        __bookId = bundle.getString("book_id")
        if (__bookId == null) {
          throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
      }
      // A missing title gives null, and a present but null title also gives null.
      val __bookTitle : String?
      if (bundle.containsKey("book_title")) {
        __bookTitle = bundle.getString("book_title")
      } else {
        __bookTitle = null
      }
      val __bookAuthor : String?
      if (bundle.containsKey("book_author")) {
        __bookAuthor = bundle.getString("book_author")
      } else {
        __bookAuthor = null
      }
      val __bookImage : String?
      if (bundle.containsKey("book_image")) {
        __bookImage = bundle.getString("book_image")
      } else {
        __bookImage = null
      }
      val __bookType : PresentationBookType?
      if (bundle.containsKey("book_type")) {
        if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java) ||
            Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          // A stored value of some other type makes this cast throw ClassCastException.
          __bookType = bundle.get("book_type") as PresentationBookType?
        } else {
          // Reached only when the type is neither Parcelable nor Serializable, which makes the
          // stored value unreadable.
          throw UnsupportedOperationException(PresentationBookType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookType == null) {
          throw IllegalArgumentException("Argument \"book_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        __bookType = PresentationBookType.BOOK
      }
      val __libraryType : String?
      if (bundle.containsKey("library_type")) {
        __libraryType = bundle.getString("library_type")
      } else {
        __libraryType = null
      }
      return DetailedFragmentArgs(__bookId, __bookTitle, __bookAuthor, __bookImage, __bookType, __libraryType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailedFragmentArgs {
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
      } else {
        __bookTitle = null
      }
      val __bookAuthor : String?
      if (savedStateHandle.contains("book_author")) {
        __bookAuthor = savedStateHandle["book_author"]
      } else {
        __bookAuthor = null
      }
      val __bookImage : String?
      if (savedStateHandle.contains("book_image")) {
        __bookImage = savedStateHandle["book_image"]
      } else {
        __bookImage = null
      }
      val __bookType : PresentationBookType?
      if (savedStateHandle.contains("book_type")) {
        if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java) ||
            Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
          // The stored value's type is not checked here, so a value of another type fails only
          // where it is used as PresentationBookType.
          __bookType = savedStateHandle["book_type"]
        } else {
          throw UnsupportedOperationException(PresentationBookType::class.java.getName() +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookType == null) {
          throw IllegalArgumentException("Argument \"book_type\" is marked as non-null but was passed a null value")
        }
      } else {
        // As in fromBundle, a missing book_type falls back to BOOK.
        __bookType = PresentationBookType.BOOK
      }
      val __libraryType : String?
      if (savedStateHandle.contains("library_type")) {
        __libraryType = savedStateHandle["library_type"]
      } else {
        __libraryType = null
      }
      return DetailedFragmentArgs(__bookId, __bookTitle, __bookAuthor, __bookImage, __bookType, __libraryType)
    }
  }
}
