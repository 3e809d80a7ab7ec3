package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.ui.main.library.entity.LibraryEntity

/**
 * Empty strings turn back into null for the optional fields. logoImage and libraryUUID pass
 * through unchanged, so they may still be empty.
 */
internal object LibraryDomainMapper : (Library) -> LibraryEntity {

    override fun invoke(domain: Library): LibraryEntity = with(domain) {
        LibraryEntity(
            logoImage = logoImage,
            backgroundImage = backgroundImage.takeIf { it.isNotEmpty() },
            backgroundColor = backgroundColor.takeIf { it.isNotEmpty() },
            subtitle = subtitle.takeIf { it.isNotEmpty() },
            infoText = infoText.takeIf { it.isNotEmpty() },
            infoLink = infoLink.takeIf { it.isNotEmpty() },
            libraryUUID = libraryUUID
        )
    }
}
