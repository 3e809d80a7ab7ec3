/*
 * Converts domain book libraries into presentation library entities by applying the injected
 * per-item mapper to every element, in list order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity

internal class BookLibrariesPresentationMapper(
    private val mapper: (BookLibrary) -> FeaturedBookLibraryEntity
) : (List<BookLibrary>) -> List<FeaturedBookLibraryEntity> {

    override fun invoke(bookLibraries: List<BookLibrary>): List<FeaturedBookLibraryEntity> =
        bookLibraries.map(mapper)
}
