/*
 * Converts domain libraries into screen LibraryEntity items by applying the injected libraryMapper
 * to each element, keeping their order.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.ui.main.library.entity.LibraryEntity

internal class LibrariesDomainMapper(
    private val libraryMapper: (Library) -> LibraryEntity,
) : (List<Library>) -> List<LibraryEntity> {

    override fun invoke(libraries: List<Library>): List<LibraryEntity> = libraries.map(libraryMapper)
}
