/*
 * Builds navigation actions that start from a details screen. ToPlayer carries an AudioBookEntity
 * under the "book" key, and ToAuth carries a shouldNavigateFurther flag. Each pairs an action id
 * with an arguments Bundle that a NavController reads when it navigates, and the companion
 * factories return them typed as NavDirections.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

/**
 * The private constructor leaves the class only as a holder for the nested directions and their
 * factories.
 */
class DetailsNavigationDirections private constructor() {
    data class ToPlayer(
        val book: AudioBookEntity
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.toPlayer
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // The type check picks the Bundle method; if AudioBookEntity is neither Parcelable nor
            // Serializable, reading arguments throws instead of passing no book.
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

    data class ToAuth(
        val shouldNavigateFurther: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() {
            return R.id.toAuth
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // The flag is always written, and it is false when the caller gives no value.
            result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
            return result
        }
    }

    companion object {
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections {
            return ToAuth(shouldNavigateFurther)
        }

        fun toPlayer(book: AudioBookEntity): NavDirections {
            return ToPlayer(book)
        }
    }
}
