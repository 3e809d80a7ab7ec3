/*
 * Converts the player screen's one required argument, an AudioBookEntity stored under the key
 * "book", to and from a Bundle and a SavedStateHandle. toBundle pairs with fromBundle, and
 * toSavedStateHandle with fromSavedStateHandle, so the key must match on both sides. Each reader
 * first checks that the key is present, then that the value is non-null, and throws
 * IllegalArgumentException if either check fails. Because AudioBookEntity is Parcelable, the
 * Parcelable branch is the one taken, and the Serializable and throwing branches run only if that
 * type stops being Parcelable.
 */
package ua.wellarix.mobile.player.ui.player

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

data class PlayerFragmentArgs(
  val book: AudioBookEntity
) : NavArgs {
  @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check tests the class, not the instance, and tests Parcelable first, so a type that is
    // both is stored as a Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
      result.putParcelable("book", this.book)
    } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
      result.putSerializable("book", this.book as Serializable)
    } else {
      throw UnsupportedOperationException(AudioBookEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
      // This must use the same "book" key that fromSavedStateHandle reads.
      result.set("book", this.book)
    } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
      result.set("book", this.book as Serializable)
    } else {
      throw UnsupportedOperationException(AudioBookEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION", "CYCLOMATIC_COMPLEXITY_METHOD")
    fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
      // The class loader is set before reading so that the Parcelable entity can be rebuilt with
      // this app's classes.
      bundle.setClassLoader(PlayerFragmentArgs::class.java.classLoader)
      val __book : AudioBookEntity?
      if (bundle.containsKey("book")) {
        if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
          // A key that is present but holds null still passes containsKey, so null is rejected
          // separately here.
          __book = bundle.get("book") as AudioBookEntity?
          if (__book == null) {
            throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(AudioBookEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // There is no default, so a Bundle without "book" fails here rather than producing an
        // empty entity.
        throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
      }
      return PlayerFragmentArgs(__book)
    }

    @JvmStatic
    @Suppress("CYCLOMATIC_COMPLEXITY_METHOD")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerFragmentArgs {
      val __book : AudioBookEntity?
      if (savedStateHandle.contains("book")) {
        if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java) ||
            Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
          // A null stored under "book" passes the contains check, so the null test below is still
          // needed.
          __book = savedStateHandle.get<AudioBookEntity?>("book")
          if (__book == null) {
            throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(AudioBookEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
      }
      return PlayerFragmentArgs(__book)
    }
  }
}
