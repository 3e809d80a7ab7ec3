/*
 * Builds the database record for a book from its domain model. Display and rating fields are
 * copied, and libraries are converted with the injected list mapper.
 */
package ua.wellarix.di

import java.util.Calendar

import ua.wellarix.mobile.data.entity.book.DatabaseBookInfo
import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.util.EMPTY

class BookToDatabaseBookInfoMapper(
    private val librariesMapper: (List<BookLibrary>) -> List<DatabaseBookLibrary>
) : (Book) -> DatabaseBookInfo {

    override fun invoke(book: Book): DatabaseBookInfo {
        // Username stays empty and the type is stored by its underlying value. The user rating is
        // null when there is no current-user review, and addTime records each call's current time
        // in milliseconds.
        return DatabaseBookInfo(
                bookId = book.productId,
                username = String.EMPTY,
                image = book.image,
                author = book.authorName,
                title = book.name,
                bookType = book.type.type,
                libraries = librariesMapper(book.libraries),
                purchased = book.purchased,
                currentUserRating = book.currentUserReview?.rating,
                ratingsCount = book.ratingsCount,
                rating = book.rating,
                addTime = Calendar.getInstance().timeInMillis
            )
    }

}
