/*
 * Turns a list of domain book libraries into database library rows by applying the injected
 * single-item mapper to each element in order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.mobile.domain.entity.response.BookLibrary

internal class BookDatabaseInfoLibrariesDataMapper(
    private val mapper: (BookLibrary) -> DatabaseBookLibrary
) : (List<BookLibrary>) -> List<DatabaseBookLibrary> {

    override fun invoke(libraries: List<BookLibrary>): List<DatabaseBookLibrary> = libraries.map(mapper)
}
