/*
 * Holds the book data passed to the player screen; it is Parcelable so it can travel in navigation
 * arguments, and it builds a combined title and author string.
 */
package ua.wellarix.mobile.player.ui.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ua.wellarix.mobile.domain.util.EMPTY

@Parcelize
data class AudioBookEntity(
    val bookId: String = String.EMPTY,
    val libraryId: String = String.EMPTY,
    val bookLink: String = String.EMPTY,
    val bookTitle: String = String.EMPTY,
    val bookImage: String = String.EMPTY,
    val bookAuthor: String = String.EMPTY,
    val isPreview: Boolean = false
) : Parcelable {

    fun contentTitle(): String {

        // For example, title "Dune" with author "Herbert" gives "Dune (Herbert)", while an empty
        // author adds nothing and leaves only the title.
        val bookAuthorCaption = if (bookAuthor.isNotEmpty()) " ($bookAuthor)" else String.EMPTY

        return "$bookTitle$bookAuthorCaption"
    }

}
