package ua.wellarix.di

import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.detailed.entity.DetailedBookEntity

class DetailedBookToAudioBookMapper(
    private val bookId: String,
    private val libraryId: String,
    private val bookLink: String,
    private val defaultName: String,
    private val defaultAuthor: String,
    private val defaultImage: String,
    private val isPreview: Boolean
) : (DetailedBookEntity?) -> AudioBookEntity {

    /**
     * Empty strings count as missing, so a blank name, author string or image falls back to the
     * injected defaults; ids, the link and the preview flag always come from the constructor.
     */
    override fun invoke(detailedBook: DetailedBookEntity?): AudioBookEntity {
        return AudioBookEntity(
            bookId = bookId,
            libraryId = libraryId,
            bookLink = bookLink,
            bookTitle = detailedBook?.name?.takeIf { it.isNotEmpty() } ?: defaultName,
            bookAuthor = detailedBook?.formAuthorsString()?.takeIf { it.isNotEmpty() } ?: defaultAuthor,
            bookImage = detailedBook?.image?.takeIf { it.isNotEmpty() } ?: defaultImage,
            isPreview = isPreview
        )
    }
}
