/*
 * Maps one network book library to a domain library.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookLibrary
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.util.EMPTY

internal class BookLibraryDataMapper : (NetworkBookLibrary) -> BookLibrary {

    /**
     * A null id or method from the network becomes String.EMPTY, so the domain object never
     * receives null for either field.
     */
    override fun invoke(networkBookLibrary: NetworkBookLibrary): BookLibrary = BookLibrary(
        libraryId = networkBookLibrary.libraryId ?: String.EMPTY,
        method = networkBookLibrary.method ?: String.EMPTY
    )
}
