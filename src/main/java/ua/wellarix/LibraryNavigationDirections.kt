/*
 * Offers one navigation action from the library screen, ToPlayer, which pairs the toPlayer action
 * id with a Bundle holding the chosen AudioBookEntity under "book". It uses the same key and type
 * check as the player action in DetailsNavigationDirections, so the player receives the same
 * argument layout from either screen.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class LibraryNavigationDirections private constructor() {
    data class ToPlayer(
        val book: AudioBookEntity
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.toPlayer
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // An AudioBookEntity that implements neither Parcelable nor Serializable makes reading
            // arguments throw UnsupportedOperationException, so navigation fails at this point.
            if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                result.putParcelable("book", this.book as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                result.putSerializable("book", this.book as Serializable)
            } else {
                throw UnsupportedOperationException(AudioBookEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    companion object {
        fun toPlayer(book: AudioBookEntity): NavDirections {
            return ToPlayer(book)
        }
    }
}
