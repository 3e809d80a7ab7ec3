/*
 * Turns presentation library entities back into domain libraries by mapping each element through
 * the injected single-item mapper, preserving order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity

internal class BookLibrariesDomainMapper(
    private val mapper: (FeaturedBookLibraryEntity) -> BookLibrary
) : (List<FeaturedBookLibraryEntity>) -> List<BookLibrary> {

    override fun invoke(libraries: List<FeaturedBookLibraryEntity>): List<BookLibrary> = libraries.map(mapper)
}
