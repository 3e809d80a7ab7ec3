package ua.wellarix.di

import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

class FeaturedBookToAudioBookMapper(
    private val sku: String,
    private val fileId: String
) : (FeaturedBookEntity) -> AudioBookEntity {

    /**
     * The book is always marked as not purchased; sku and fileId come from the constructor,
     * everything else from the book.
     */
    override fun invoke(book: FeaturedBookEntity): AudioBookEntity {
        return AudioBookEntity(
            productId = book.productId,
            sku = sku,
            fileId = fileId,
            name = book.name,
            image = book.image,
            author = book.authorName,
            isPurchased = false
        )
    }
}
