/*
 * Turns domain reading progress into a BookPage position.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookProgress

class BookProgressPageDomainMapper : (BookProgress) -> BookPage {
    override fun invoke(progress: BookProgress): BookPage {
        // A missing paragraph, element or character becomes 0. Audio and visible progress have no
        // place in BookPage and are dropped.
        return BookPage(
            paragraph = progress.paragraph?.toInt() ?: 0,
            element = progress.element?.toInt() ?: 0,
            char = progress.character?.toInt() ?: 0,
        )
    }
}
