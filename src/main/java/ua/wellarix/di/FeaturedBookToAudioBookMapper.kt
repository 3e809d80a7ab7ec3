package ua.wellarix.di

import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

class FeaturedBookToAudioBookMapper(
    private val libraryId: String,
    private val bookLink: String
) : (FeaturedBookEntity) -> AudioBookEntity {

    /**
     * The book is never a preview here; the library id and the link come from the constructor,
     * everything else from the book.
     */
    override fun invoke(book: FeaturedBookEntity): AudioBookEntity {
        return AudioBookEntity(
            bookId = book.productId,
            libraryId = libraryId,
            bookLink = bookLink,
            bookTitle = book.name,
            bookImage = book.image,
            bookAuthor = book.authorName
        )
    }
}
