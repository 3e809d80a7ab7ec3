/*
 * Builds the navigation request to the player destination: ToPlayer pairs action id R.id.toPlayer
 * with one AudioBookEntity, which its arguments getter stores under the key "book", as Parcelable
 * first, else as Serializable.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

/**
 * The private constructor means this class is never instantiated; it only groups ToPlayer and its
 * factory.
 */
class CategoriesNavigationDirections private constructor() {
    data class ToPlayer(
        val book: AudioBookEntity
    ) : NavDirections {
        override val actionId: Int = R.id.toPlayer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read of arguments rather than cached.
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                    result.putParcelable("book", this.book as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                    result.putSerializable("book", this.book as Serializable)
                } else {
                    throw UnsupportedOperationException(AudioBookEntity::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun toPlayer(book: AudioBookEntity): NavDirections = ToPlayer(book)
    }
}
