/*
 * Turns a network library record into the domain Library. Each missing field becomes String.EMPTY,
 * so domain code never sees null here. LibraryDomainMapper later turns those empty strings back
 * into null where a field is optional.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkLibrary
import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.mobile.domain.util.EMPTY

internal class LibraryDataMapper : (NetworkLibrary) -> Library {

    override fun invoke(networkLibrary: NetworkLibrary): Library = with(networkLibrary) {
        Library(
            logoImage = logoImage ?: String.EMPTY,
            backgroundImage = backgroundImage ?: String.EMPTY,
            backgroundColor = backgroundColor ?: String.EMPTY,
            subtitle = subtitle ?: String.EMPTY,
            infoText = infoText ?: String.EMPTY,
            infoLink = infoLink ?: String.EMPTY,
            libraryUUID = libraryUUID ?: String.EMPTY
        )
    }
}
