/*
 * Builds the navigation actions available from the category lister screen. One action opens the
 * detailed book screen and carries its own argument bundle. The auth and player actions are handed
 * off to DetailsNavigationDirections. The constructor is private, so callers only use the
 * companion's factory functions.
 */
package ua.wellarix.ui.main.category.lister

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.DetailsNavigationDirections
import ua.wellarix.R
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

class CategoryListerFragmentDirections private constructor() {
    /**
     * Only bookId is required; the other arguments default to null, and bookType defaults to BOOK.
     */
    public data class CategoryToDetailed(
        public val bookId: String,
        public val bookTitle: String? = null,
        public val bookAuthor: String? = null,
        public val bookImage: String? = null,
        public val bookType: PresentationBookType = PresentationBookType.BOOK,
        public val libraryType: String? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.categoryToDetailed

        /**
         * Creates a new Bundle on every read. Optional strings are stored even when they are null,
         * so the keys are always present.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("book_id", this.bookId)
                result.putString("book_title", this.bookTitle)
                result.putString("book_author", this.bookAuthor)
                result.putString("book_image", this.bookImage)
                // Unlike CategoryListerFragmentArgs, this has no throwing else branch: a type
                // implementing neither interface would just produce no "book_type" entry.
                if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
                    result.putParcelable("book_type", this.bookType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
                    result.putSerializable("book_type", this.bookType as Serializable)
                }
                result.putString("library_type", this.libraryType)
                return result
            }
    }

    public companion object {
        /**
         * shouldNavigateFurther defaults to false and is passed on unchanged.
         */
        public fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
            DetailsNavigationDirections.toAuth(shouldNavigateFurther)

        /**
         * Returns the data class typed as NavDirections, with the same defaults as the class
         * itself.
         */
        public fun categoryToDetailed(
            bookId: String,
            bookTitle: String? = null,
            bookAuthor: String? = null,
            bookImage: String? = null,
            bookType: PresentationBookType = PresentationBookType.BOOK,
            libraryType: String? = null
        ): NavDirections = CategoryToDetailed(bookId, bookTitle, bookAuthor, bookImage, bookType,
                libraryType)

        /**
         * The book entity is forwarded as is to the shared player action.
         */
        public fun toPlayer(book: AudioBookEntity): NavDirections = DetailsNavigationDirections.toPlayer(book)
    }
}
