/*
 * Turns network book libraries into domain libraries by running the injected single-item mapper
 * over the list, keeping order and size.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookLibrary
import ua.wellarix.mobile.domain.entity.response.BookLibrary

internal class BookLibrariesDataMapper(
    private val mapper: (NetworkBookLibrary) -> BookLibrary
) : (List<NetworkBookLibrary>) -> List<BookLibrary> {

    override fun invoke(networkBookLibraries: List<NetworkBookLibrary>): List<BookLibrary> =
        networkBookLibraries.map(mapper)
}
