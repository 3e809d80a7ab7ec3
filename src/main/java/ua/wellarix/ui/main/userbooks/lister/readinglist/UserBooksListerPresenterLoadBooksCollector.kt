/*
 * Collects paging emissions of books and passes each page snapshot unchanged to the view.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

internal class UserBooksListerPresenterLoadBooksCollector(
    private val presenter: UserBooksListerPresenter,
) : FlowCollector<PagingData<FeaturedBookEntity>> {

    override suspend fun emit(value: PagingData<FeaturedBookEntity>) {
        presenter.viewState.submitBooks(value)
    }
}
