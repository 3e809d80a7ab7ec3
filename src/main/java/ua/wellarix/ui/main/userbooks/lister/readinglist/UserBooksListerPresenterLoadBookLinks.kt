/*
 * Loads link info for one book and shows a progress indicator while the call runs. A failure is
 * passed to checkFailure and a success to bookLinkLoaded.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

internal class UserBooksListerPresenterLoadBookLinks(
    private val presenter: UserBooksListerPresenter,
    private val entity: FeaturedBookEntity
) {

    suspend operator fun invoke() {
        presenter.viewState.showProgress()

        val loadBookLinksResult = presenter.bookInteractor.loadProductLinksInfo(
            presenter.mapBookPresentationDto(entity)
        )

        // The indicator is hidden before branching, so it is cleared whether the call fails or
        // succeeds.
        presenter.viewState.hideProgress()

        when (loadBookLinksResult) {
            is Either.Left -> presenter.checkFailure(loadBookLinksResult.a, entity)
            is Either.Right -> presenter.bookLinkLoaded(loadBookLinksResult.b, entity)
        }
    }
}
