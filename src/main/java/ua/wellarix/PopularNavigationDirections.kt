/*
 * Defines the actions one navigation graph can take: ToPlayer opens the player with an
 * AudioBookEntity under the key "book", and ToAuth opens authentication with a
 * shouldNavigateFurther flag. Each action pairs a fixed action id with a Bundle that its arguments
 * getter builds anew on every read. Callers go through the companion factories, since the outer
 * class has a private constructor.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class PopularNavigationDirections private constructor() {
    data class ToPlayer(
            val book: AudioBookEntity
    ) : NavDirections {
        override val actionId: Int = R.id.toPlayer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tested before Serializable, so a class implementing both is stored
                // as Parcelable; if it implements neither, every read of arguments throws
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

    data class ToAuth(
            val shouldNavigateFurther: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.toAuth

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is written even when false, so the destination always finds the key.
                result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                return result
            }
    }

    companion object {
        fun toPlayer(book: AudioBookEntity): NavDirections = ToPlayer(book)

        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
                ToAuth(shouldNavigateFurther)
    }
}
