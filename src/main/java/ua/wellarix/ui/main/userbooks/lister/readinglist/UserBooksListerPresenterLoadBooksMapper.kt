/*
 * Turns a database book row with progress into a list entity and flags it as downloaded when a
 * saved file is found.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import ua.wellarix.mobile.data.entity.book.DatabaseBookInfoWithProgress
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

internal class UserBooksListerPresenterLoadBooksMapper(
    private val presenter: UserBooksListerPresenter,
) {
    suspend operator fun invoke(
        dto: DatabaseBookInfoWithProgress
    ): FeaturedBookEntity {
        val entity = presenter.mapBookWithProgressDto(dto)
        // The id comes from dto.book when that is present, otherwise from dto.info; only a Right
        // result counts as downloaded.
        entity.isDownloaded = presenter.bookInteractor.findSavedBookFile(dto.book?.bookId ?: dto.info.bookId).isRight
        return entity
    }
}
