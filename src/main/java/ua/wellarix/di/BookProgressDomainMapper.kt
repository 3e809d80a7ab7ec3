/*
 * Converts a featured-book progress entity into the domain BookProgress by copying its five
 * position fields one to one. Nulls pass through unchanged, with no defaults applied.
 */
package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity

class BookProgressDomainMapper : (FeaturedBookProgressEntity) -> BookProgress {
    override fun invoke(progress: FeaturedBookProgressEntity): BookProgress {
        return BookProgress(
            paragraph = progress.paragraph,
            element = progress.element,
            character = progress.character,
            audio = progress.audio,
            visibleProgress = progress.visibleProgress,
        )
    }
}
