package ua.wellarix.di

import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity

internal object BookProgressDatabasePresentationMapper : (BookProgress) -> FeaturedBookProgressEntity {

    override fun invoke(progress: BookProgress): FeaturedBookProgressEntity {
        // Named arguments copy each field unchanged, so a null in the domain progress stays null
        // here.
        return FeaturedBookProgressEntity(
            paragraph = progress.paragraph,
            element = progress.element,
            character = progress.character,
            audio = progress.audio,
            visibleProgress = progress.visibleProgress,
        )
    }
}
