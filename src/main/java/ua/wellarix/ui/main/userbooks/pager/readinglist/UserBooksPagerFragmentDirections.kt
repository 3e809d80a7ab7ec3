/*
 * Builds the navigation actions for the user-books pager screen. Each action pairs a destination
 * action id with a Bundle of arguments. The nested data classes hold the arguments and pack them
 * into a Bundle only when arguments is read. Callers reach them through the companion object's
 * factory functions. Two of those functions forward to UserBooksNavigationDirections instead of
 * building a local action, and one action carries no arguments at all.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import ua.wellarix.R
import ua.wellarix.UserBooksNavigationDirections
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

public class UserBooksPagerFragmentDirections private constructor() {
  public data class UserBooksPagerToReader(
    public val bookId: String,
    public val libraryId: String,
    public val bookPath: String
  ) : NavDirections {
    public override val actionId: Int = R.id.userBooksPagerToReader

    /**
     * A new Bundle is built on every read, so edits made to a returned Bundle are not kept by this
     * object.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        result.putString("library_id", this.libraryId)
        result.putString("book_path", this.bookPath)
        return result
      }
  }

  public data class UserBooksPagerToPlayer(
    public val book: AudioBookEntity
  ) : NavDirections {
    public override val actionId: Int = R.id.userBooksPagerToPlayer

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This type check runs when arguments is read, not when the action is created. Parcelable
        // is chosen if the entity implements both interfaces. The exception is thrown only if it
        // implements neither, so a bad entity type fails here, at read time.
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

  public data class UserBooksPagerToDetailed(
    public val bookId: String,
    public val libraryType: String,
    public val bookTitle: String? = null,
    public val bookAuthor: String? = null,
    public val bookImage: String? = null,
    public val bookType: PresentationBookType = PresentationBookType.BOOK
  ) : NavDirections {
    public override val actionId: Int = R.id.userBooksPagerToDetailed

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        // A null title, author or image is stored under its key as a null value rather than left
        // out of the Bundle.
        result.putString("book_title", this.bookTitle)
        result.putString("book_author", this.bookAuthor)
        result.putString("book_image", this.bookImage)
        // Unlike the player action, there is no exception branch here. If the type is neither
        // Parcelable nor Serializable, book_type is simply absent from the Bundle.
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
     * This forwards to the shared UserBooksNavigationDirections, so the action id comes from
     * there. shouldNavigateFurther defaults to false.
     */
    public fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
        UserBooksNavigationDirections.toAuth(shouldNavigateFurther)

    /**
     * Both toPlayer and userBooksPagerToPlayer take a book, but they resolve to different action
     * ids: this one uses the shared navigation, the other the pager-local action.
     */
    public fun toPlayer(book: AudioBookEntity): NavDirections = UserBooksNavigationDirections.toPlayer(book)

    public fun userBooksPagerToReader(
      bookId: String,
      libraryId: String,
      bookPath: String
    ): NavDirections = UserBooksPagerToReader(bookId, libraryId, bookPath)

    public fun userBooksPagerToPlayer(book: AudioBookEntity): NavDirections = UserBooksPagerToPlayer(book)

    /**
     * Only bookId and libraryType are required. The optional display fields default to null and
     * bookType defaults to BOOK.
     */
    public fun userBooksPagerToDetailed(
      bookId: String,
      libraryType: String,
      bookTitle: String? = null,
      bookAuthor: String? = null,
      bookImage: String? = null,
      bookType: PresentationBookType = PresentationBookType.BOOK
    ): NavDirections = UserBooksPagerToDetailed(bookId, libraryType, bookTitle, bookAuthor, bookImage, bookType)

    /**
     * This action carries only its action id, with an empty argument set.
     */
    public fun userBooksPagerToPurchasedBooksNotice(): NavDirections =
        ActionOnlyNavDirections(R.id.userBooksPagerToPurchasedBooksNotice)
  }
}
