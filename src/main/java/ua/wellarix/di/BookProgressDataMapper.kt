/*
 * Copies network reading progress into the domain model positionally: paragraph, element,
 * character, audio and visible progress, with no defaults or conversions applied.
 */
package ua.wellarix.di

import ua.wellarix.mobile.data.entity.response.NetworkBookProgress
import ua.wellarix.mobile.domain.entity.response.BookProgress

internal class BookProgressDataMapper : (NetworkBookProgress) -> BookProgress {

    override fun invoke(progress: NetworkBookProgress): BookProgress {
        return BookProgress(
            progress.paragraph,
            progress.element,
            progress.character,
            progress.audio,
            progress.visibleProgress,
        )
    }
}
