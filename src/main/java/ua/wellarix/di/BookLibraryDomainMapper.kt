/*
 * Copies a presentation library entity's id and method straight into a domain library, with no
 * defaults or checks.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity

internal class BookLibraryDomainMapper : (FeaturedBookLibraryEntity) -> BookLibrary {

    override fun invoke(featuredBookLibrary: FeaturedBookLibraryEntity): BookLibrary = BookLibrary(
        libraryId = featuredBookLibrary.libraryId,
        method = featuredBookLibrary.method
    )
}
