/*
 * Copies a domain book library's id and method into a database library row field by field, with no
 * defaults or checks.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.mobile.domain.entity.response.BookLibrary

internal class BookDatabaseInfoLibraryDataMapper : (BookLibrary) -> DatabaseBookLibrary {

    override fun invoke(bookLibrary: BookLibrary): DatabaseBookLibrary = DatabaseBookLibrary(
        libraryId = bookLibrary.libraryId,
        method = bookLibrary.method
    )
}
