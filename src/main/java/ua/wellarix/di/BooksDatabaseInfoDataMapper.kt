/*
 * Produces one database book-info record per domain book, in order, by applying the injected
 * function to every element.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookInfo
import ua.wellarix.mobile.domain.entity.response.Book

internal class BooksDatabaseInfoDataMapper(
    private val transform: (Book) -> DatabaseBookInfo,
) : (List<Book>) -> List<DatabaseBookInfo> {
    override fun invoke(books: List<Book>): List<DatabaseBookInfo> {
        return books.map(transform)
    }
}
