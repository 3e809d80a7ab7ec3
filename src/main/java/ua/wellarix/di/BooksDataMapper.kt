/*
 * Maps network book responses to domain books one by one with the injected transform, keeping list
 * order and size.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBook
import ua.wellarix.mobile.domain.entity.response.Book

internal class BooksDataMapper(
    private val transform: (NetworkBook) -> Book,
) : (List<NetworkBook>) -> List<Book> {
    override fun invoke(books: List<NetworkBook>): List<Book> {
        return books.map(transform)
    }
}
