/*
 * Provides the search graph's ToPlayer action, which pairs the player action id with a Bundle
 * holding an AudioBookEntity under "book". The Bundle is rebuilt on each read of arguments, and
 * callers reach the action only through the companion's toPlayer.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity

class SearchNavigationDirections private constructor() {
    data class ToPlayer(
            val book: AudioBookEntity
    ) : NavDirections {
        override val actionId: Int = R.id.toPlayer

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Which put call runs depends on the entity class alone, with Parcelable checked
                // first. A class with neither interface makes arguments throw.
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
