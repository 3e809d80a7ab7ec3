/*
 * Carries ContentFragment's single book argument to and from a Bundle or SavedStateHandle under
 * the key "book_content". When writing, it checks the BookEntity class at runtime and stores the
 * book as a Parcelable if it can, otherwise as a Serializable. When reading, it accepts either
 * form and rejects a missing or null value. ContentFragment.newInstance writes through toBundle,
 * and the fragment's navArgs delegate reads the bundle back.
 */
package ua.wellarix.mobile.reader.ui.info.content

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.mobile.reader.ui.info.entity.BookEntity

data class ContentFragmentArgs(
  val bookContent: BookEntity
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // If BookEntity implements both interfaces, Parcelable is used; if it implements neither, the
    // argument cannot be stored and an exception is thrown.
    if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java)) {
      result.putParcelable("book_content", this.bookContent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
      result.putSerializable("book_content", this.bookContent as Serializable)
    } else {
      throw UnsupportedOperationException(BookEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type choice and key as toBundle, but writes into a SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java)) {
      result.set("book_content", this.bookContent as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
      result.set("book_content", this.bookContent as Serializable)
    } else {
      throw UnsupportedOperationException(BookEntity::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ContentFragmentArgs {
      // Makes the stored book be rebuilt with this app's class loader, which can find BookEntity.
      bundle.setClassLoader(ContentFragmentArgs::class.java.classLoader)
      val __bookContent : BookEntity?
      if (bundle.containsKey("book_content")) {
        if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java) || Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
          // The stored object is cast back to BookEntity whether it was written as a Parcelable or
          // as a Serializable.
          __bookContent = bundle.get("book_content") as BookEntity?
        } else {
          throw UnsupportedOperationException(BookEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present and still hold null; that case is rejected just like a missing
        // key.
        if (__bookContent == null) {
          throw IllegalArgumentException("Argument \"book_content\" is marked as non-null but was passed a null value.")
        }
      } else {
        // There is no default value, so a bundle without "book_content" cannot produce arguments.
        throw IllegalArgumentException("Required argument \"book_content\" is missing and does not have an android:defaultValue")
      }
      return ContentFragmentArgs(__bookContent)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ContentFragmentArgs {
      val __bookContent : BookEntity?
      if (savedStateHandle.contains("book_content")) {
        if (Parcelable::class.java.isAssignableFrom(BookEntity::class.java) || Serializable::class.java.isAssignableFrom(BookEntity::class.java)) {
          // Follows the same rules as fromBundle, but reads from the SavedStateHandle.
          __bookContent = savedStateHandle.get<BookEntity?>("book_content")
        } else {
          throw UnsupportedOperationException(BookEntity::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bookContent == null) {
          throw IllegalArgumentException("Argument \"book_content\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book_content\" is missing and does not have an android:defaultValue")
      }
      return ContentFragmentArgs(__bookContent)
    }
  }
}
