/*
 * Supplies the single ToPlayer action, which opens the player with an AudioBookEntity. The action
 * id is fixed, and the arguments getter builds a fresh Bundle on each read. Callers obtain the
 * action only through the companion factory.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class ProfileNavigationDirections private constructor() {
    data class ToPlayer(
            val book: AudioBookEntity
    ) : NavDirections {
        override val actionId: Int = R.id.toPlayer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends on the entity's class, not on the value: Parcelable wins over
                // Serializable, and a class with neither makes each read of arguments throw
                // UnsupportedOperationException.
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
