/*
 * Copies a domain library's id and method straight into a presentation library entity, field by
 * field, with no defaults or checks.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity

internal class BookLibraryPresentationMapper : (BookLibrary) -> FeaturedBookLibraryEntity {

    override fun invoke(bookLibrary: BookLibrary): FeaturedBookLibraryEntity = FeaturedBookLibraryEntity(
        libraryId = bookLibrary.libraryId,
        method = bookLibrary.method
    )
}
