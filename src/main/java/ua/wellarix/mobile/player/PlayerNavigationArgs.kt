/*
 * Carries the player screen's single required argument, an AudioBookEntity, and converts it to and
 * from a Bundle and a SavedStateHandle. All four converters use the key "book", so the output of
 * toBundle can be read by fromBundle and the output of toSavedStateHandle by fromSavedStateHandle.
 * Each converter checks at runtime whether AudioBookEntity is Parcelable or Serializable, trying
 * Parcelable first, and throws UnsupportedOperationException if it is neither. The readers throw
 * IllegalArgumentException when the key is missing or its value is null.
 */
package ua.wellarix.mobile.player

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

data class PlayerNavigationArgs(

    val book: AudioBookEntity,

    ) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not on the instance, so every call takes the same
        // branch. A class that implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {

            result.putParcelable("book", book as Parcelable)

        } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {

            result.putSerializable("book", book as Serializable)

        } else {

            throw UnsupportedOperationException(
                AudioBookEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )

        }
        return result
    }

    /**
     * SavedStateHandle stores Parcelable and Serializable values directly, so this mirrors
     * toBundle without any Bundle in between.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {

            result["book"] = book as Parcelable

        } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {

            result["book"] = book as Serializable

        } else {

            throw UnsupportedOperationException(
                AudioBookEntity::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )

        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerNavigationArgs {
            // The app's class loader is set so that unparcelling AudioBookEntity can find the
            // app's class and not only framework classes.
            bundle.classLoader = PlayerNavigationArgs::class.java.classLoader

            // Required argument check
            if (!bundle.containsKey("book")) {
                throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            }

            // book argument
            val argBook: AudioBookEntity?
            when {
                // Both branches read the value the same way. A non-null value of another type
                // under "book" fails the cast with ClassCastException.
                Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java) -> {
                    argBook =
                        bundle.get("book") as AudioBookEntity?
                }
                Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java) -> {
                    argBook =
                        bundle.get("book") as AudioBookEntity?
                }
                else -> {
                    throw UnsupportedOperationException(
                        AudioBookEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // A key that is present but holds null passes the containsKey check, so it is rejected
            // here.
            if (argBook == null) {
                throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value.")
            }
            return PlayerNavigationArgs(argBook)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlayerNavigationArgs {

            // Required argument check
            if (!savedStateHandle.contains("book")) {
                throw IllegalArgumentException("Required argument \"book\" is missing and does not have an android:defaultValue")
            }

            // book argument
            val argBook: AudioBookEntity?
            when {
                Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java) -> {
                    argBook = savedStateHandle["book"]
                }
                Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java) -> {
                    argBook = savedStateHandle["book"]
                }
                else -> {
                    throw UnsupportedOperationException(
                        AudioBookEntity::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // As in fromBundle, a stored null is only detected at this point.
            if (argBook == null) {
                throw IllegalArgumentException("Argument \"book\" is marked as non-null but was passed a null value")
            }
            return PlayerNavigationArgs(argBook)
        }
    }

}
