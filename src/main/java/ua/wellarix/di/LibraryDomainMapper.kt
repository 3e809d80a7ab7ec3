/*
 * Maps a domain Library to the screen's LibraryEntity. The logo and library id pass through
 * unchanged, and every other empty text becomes null. For example, a library with an empty
 * subtitle yields description = null.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.ui.main.library.entity.LibraryEntity

internal class LibraryDomainMapper : (Library) -> LibraryEntity {

    override fun invoke(domain: Library): LibraryEntity = with(domain) {
        LibraryEntity(
            logo = logoImage,
            backgroundImage = backgroundImage.takeIf { it.isNotEmpty() },
            backgroundColor = backgroundColor.takeIf { it.isNotEmpty() },
            description = subtitle.takeIf { it.isNotEmpty() },
            moreText = infoText.takeIf { it.isNotEmpty() },
            moreLink = infoLink.takeIf { it.isNotEmpty() },
            libraryId = libraryUUID
        )
    }
}
