package ua.wellarix.di

import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.ui.main.detailed.entity.DetailedBookEntity

class DetailedBookToAudioBookMapper(
    private val defaultName: String,
    private val defaultAuthor: String,
    private val defaultImage: String,
    private val productId: String,
    private val sku: String,
    private val fileId: String,
    private val purchased: Boolean
) : (DetailedBookEntity?) -> AudioBookEntity {

    /**
     * Empty strings count as missing, so a blank name, author string or image falls back to the
     * injected defaults; ids and the purchase flag always come from the constructor.
     */
    override fun invoke(detailedBook: DetailedBookEntity?): AudioBookEntity {
        return AudioBookEntity(
            productId = productId,
            sku = sku,
            fileId = fileId,
            name = detailedBook?.name?.takeIf { it.isNotEmpty() } ?: defaultName,
            author = detailedBook?.formAuthorsString()?.takeIf { it.isNotEmpty() } ?: defaultAuthor,
            image = detailedBook?.image?.takeIf { it.isNotEmpty() } ?: defaultImage,
            isPurchased = purchased
        )
    }
}
