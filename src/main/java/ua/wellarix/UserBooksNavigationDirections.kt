/*
 * Builds the navigation actions that lead to the player and auth destinations, pairing each action
 * id from R.id with an argument Bundle. The private constructor means callers go through the
 * companion factories. The Bundle is rebuilt every time arguments is read. ToPlayer stores the
 * book under "book" as Parcelable or Serializable, depending on what AudioBookEntity implements.
 * ToAuth stores a boolean flag that defaults to false.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class UserBooksNavigationDirections private constructor() {
    data class ToPlayer(val book: AudioBookEntity) : NavDirections {
        override val actionId: Int = R.id.toPlayer

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test is on the declared class, not the instance, so it picks the same branch
                // every time; Parcelable wins if the type implements both.
                if (Parcelable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                    result.putParcelable("book", book as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AudioBookEntity::class.java)) {
                    result.putSerializable("book", book as Serializable)
                } else {
                    // The exception is thrown when arguments is read, not when ToPlayer is built.
                    throw UnsupportedOperationException(AudioBookEntity::class.java.name +
                            " must implement Parcelable or Serializable or must" +
                            " be an Enum.")
                }
                return result
            }
    }

    data class ToAuth(val shouldNavigateFurther: Boolean = false) : NavDirections {
        override val actionId: Int = R.id.toAuth

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldNavigateFurther", shouldNavigateFurther)
                return result
            }
    }

    companion object {
        fun toPlayer(book: AudioBookEntity): NavDirections = ToPlayer(book)

        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
            ToAuth(shouldNavigateFurther)
    }
}
