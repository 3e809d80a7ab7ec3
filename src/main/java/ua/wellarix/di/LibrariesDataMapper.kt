/*
 * Converts network libraries to domain libraries one by one through the injected libraryMapper,
 * keeping the order and size of the list.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkLibrary
import ua.wellarix.mobile.domain.entity.response.Library

internal class LibrariesDataMapper(
    private val libraryMapper: (NetworkLibrary) -> Library,
) : (List<NetworkLibrary>) -> List<Library> {

    override fun invoke(libraries: List<NetworkLibrary>): List<Library> = libraries.map(libraryMapper)
}
