/*
 * Builds the navigation action that opens the player with one audiobook. The companion factory
 * toPlayer wraps the book in ToPlayer, whose actionId names the player action and whose arguments
 * carry the book under the key book.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

/**
 * The private constructor keeps the outer class as a holder only, so callers go through the
 * companion.
 */
class CategoryNavigationDirections private constructor() {
    data class ToPlayer(val book: AudioBookEntity) : NavDirections {
        /**
         * A new Bundle is built on each read of this property. The book is stored as Parcelable if
         * its class allows it, otherwise as Serializable.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                    result.putParcelable("book", this.book as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                    result.putSerializable("book", this.book as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        AudioBookEntity::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }

        override val actionId: Int
            get() = R.id.toPlayer
    }

    companion object {
        fun toPlayer(book: AudioBookEntity): NavDirections = ToPlayer(book)
    }
}
