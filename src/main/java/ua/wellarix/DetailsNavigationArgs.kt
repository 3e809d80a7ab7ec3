/*
 * Carries the arguments for a details destination: a required book id, an optional title, author,
 * image and library type, and a book type that falls back to BOOK. toBundle and toSavedStateHandle
 * write each field under a fixed snake_case key, and fromBundle and fromSavedStateHandle read the
 * same keys back. A round trip works only while the key strings match in all four methods. The
 * book type is stored as a Parcelable or as a Serializable, depending on which interface
 * PresentationBookType implements, and that is checked at runtime by reflection.
 */
package ua.wellarix

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ua.wellarix.ui.main.popular.entity.PresentationBookType

/**
 * Only bookId has no default, so it is the one value a caller must supply; as a data class,
 * equality and copy cover all six fields.
 */
data class DetailsNavigationArgs(
    val bookId: String,
    val bookTitle: String? = null,
    val bookAuthor: String? = null,
    val bookImage: String? = null,
    val bookType: PresentationBookType = PresentationBookType.BOOK,
    val libraryType: String? = null
) : NavArgs {
    /**
     * Null optional strings are still written, so the key exists with a null value; fromBundle
     * then finds containsKey true and reads back null, which matches the defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("book_id", this.bookId)
        result.putString("book_title", this.bookTitle)
        result.putString("book_author", this.bookAuthor)
        result.putString("book_image", this.bookImage)
        // The check looks at the type, not the value, so every call takes the same branch; if
        // PresentationBookType implements neither interface, no book_type entry is written and
        // readers fall back to BOOK.
        if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
            result.putParcelable("book_type", this.bookType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
            result.putSerializable("book_type", this.bookType as Serializable)
        }
        result.putString("library_type", this.libraryType)
        return result
    }

    /**
     * Mirrors toBundle key for key, for callers that hand arguments over through a
     * SavedStateHandle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("book_id", this.bookId)
        result.set("book_title", this.bookTitle)
        result.set("book_author", this.bookAuthor)
        result.set("book_image", this.bookImage)
        if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
            result.set("book_type", this.bookType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
            result.set("book_type", this.bookType as Serializable)
        }
        result.set("library_type", this.libraryType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsNavigationArgs {
            // The class loader is set before any read so that a Parcelable book_type can be
            // rebuilt with this class's loader.
            bundle.setClassLoader(DetailsNavigationArgs::class.java.getClassLoader())
            val bookId: String
            // book_id is the only required key: a missing key and a key holding null both end in
            // IllegalArgumentException, each with its own message.
            if (bundle.containsKey("book_id")) {
                bookId = bundle.getString("book_id") ?: throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
            }
            // For the optional strings, an absent key and a stored null both give null.
            val bookTitle = if (bundle.containsKey("book_title")) bundle.getString("book_title") else null
            val bookAuthor = if (bundle.containsKey("book_author")) bundle.getString("book_author") else null
            val bookImage = if (bundle.containsKey("book_image")) bundle.getString("book_image") else null
            val bookType: PresentationBookType
            // Unlike the strings, book_type has a non-null default: an absent key gives BOOK, but
            // a key present with a null value throws IllegalArgumentException.
            if (bundle.containsKey("book_type")) {
                if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java) || Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
                    // bundle.get returns an untyped value, so a non-null object of another type
                    // stored under book_type makes this cast throw ClassCastException.
                    bookType = bundle.get("book_type") as PresentationBookType? ?: throw IllegalArgumentException("Argument \"book_type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(PresentationBookType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                bookType = PresentationBookType.BOOK
            }
            val libraryType = if (bundle.containsKey("library_type")) bundle.getString("library_type") else null
            return DetailsNavigationArgs(bookId, bookTitle, bookAuthor, bookImage, bookType, libraryType)
        }

        /**
         * Applies the same keys, defaults and exceptions as fromBundle, read from a
         * SavedStateHandle; no class loader is set on this path.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DetailsNavigationArgs {
            val bookId: String
            if (savedStateHandle.contains("book_id")) {
                bookId = savedStateHandle.get<String>("book_id") ?: throw IllegalArgumentException("Argument \"book_id\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
            }
            val bookTitle = if (savedStateHandle.contains("book_title")) savedStateHandle.get<String>("book_title") else null
            val bookAuthor = if (savedStateHandle.contains("book_author")) savedStateHandle.get<String>("book_author") else null
            val bookImage = if (savedStateHandle.contains("book_image")) savedStateHandle.get<String>("book_image") else null
            val bookType: PresentationBookType
            if (savedStateHandle.contains("book_type")) {
                if (Parcelable::class.java.isAssignableFrom(PresentationBookType::class.java) || Serializable::class.java.isAssignableFrom(PresentationBookType::class.java)) {
                    bookType = savedStateHandle.get<PresentationBookType>("book_type") ?: throw IllegalArgumentException("Argument \"book_type\" is marked as non-null but was passed a null value")
                } else {
                    throw UnsupportedOperationException(PresentationBookType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                bookType = PresentationBookType.BOOK
            }
            val libraryType = if (savedStateHandle.contains("library_type")) savedStateHandle.get<String>("library_type") else null
            return DetailsNavigationArgs(bookId, bookTitle, bookAuthor, bookImage, bookType, libraryType)
        }
    }
}
