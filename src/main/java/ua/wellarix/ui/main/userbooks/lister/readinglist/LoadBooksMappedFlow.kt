/*
 * Wraps a paging flow of featured books so that each emitted PagingData has every item passed
 * through LoadBooksEntityTransform, which is built with the presenter, and then gets a sync header
 * entity prepended. The header is added with TerminalSeparatorType.SOURCE_COMPLETE, so Paging
 * shows it only once the source has no more items to load before the first one.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertHeaderItem
import androidx.paging.map
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity

class LoadBooksMappedFlow(private val source: Flow<PagingData<FeaturedBookEntity>>, private val presenter: UserBooksListerPresenter): Flow<PagingData<FeaturedBookEntity>> {

    override suspend fun collect(collector: FlowCollector<PagingData<FeaturedBookEntity>>) {
        source.collect { value: PagingData<FeaturedBookEntity> ->
            val mapped = value.map(LoadBooksEntityTransform(presenter))
            // The header is rebuilt for every PagingData the source emits, so the last sync date
            // is fetched again on each emission and not cached.
            val insertedSync = mapped.insertHeaderItem(TerminalSeparatorType.SOURCE_COMPLETE, getSyncHeaderInserted())

            collector.emit(insertedSync)
        }
    }

    // Last sync date is only taken from a successful result, otherwise null
    private suspend fun getSyncHeaderInserted(): FeaturedBookEntity {
        val lastSync = (presenter.userInteractor.loadUserLastSyncDate() as? Either.Right<*>)?.b as Long?
        return FeaturedBookEntity.syncBookEntity(lastSync)
    }
}
