/*
 * Starts a download when the download button is tapped on a book that is not yet downloaded. The
 * flow logs an analytics event, shows progress 0 and cancels the book's notifications. It then
 * requests a download link whose kind depends on the book type. If the request fails, the progress
 * is cleared and the failure is reported. If it succeeds, the link and its format go to the
 * download worker.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import android.os.Bundle
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.PresentationBookType

internal class UserBooksListerPresenterDownloadingBtnClicked(
    private val entity: FeaturedBookEntity,
    private val presenter: UserBooksListerPresenter
) {

    suspend operator fun invoke() {
        // A book that is already downloaded does nothing here.
        if (!entity.isDownloaded) {
            with (presenter) {
                analytics.logEvent(
                    "iw_read_or_download",
                    Bundle().apply { putString("product", entity.name) }
                )

                // Progress is set to 0 before the link request, so the row shows as downloading
                // while the request is in progress.
                bookDownloadProgressResponse(
                    downloadProgressBookId = entity.productId,
                    progress = 0
                )

                cancelProductNotifications(entity)

                // Audio books use their own link request; every other book type goes through
                // loadBookLink.
                val loadDownloadingLink = when (entity.bookType) {
                    PresentationBookType.AUDIO_BOOK -> bookInteractor.loadAudioBookDownloadingLink(mapBookPresentationDto(entity))
                    else -> bookInteractor.loadBookLink(mapBookPresentationDto(entity))
                }

                when (loadDownloadingLink) {
                    is Either.Left -> {
                        // A null progress removes the indicator that was set to 0 above.
                        bookDownloadProgressResponse(
                            downloadProgressBookId = entity.productId,
                            progress = null
                        )

                        checkFailure(loadDownloadingLink.a, entity)
                    }
                    is Either.Right -> {
                        viewState.launchDownloadWorker(
                            entity.productId,
                            entity.name,
                            loadDownloadingLink.b.linkFile,
                            loadDownloadingLink.b.format.format
                        )
                    }
                }
            }
        }
    }
}
