/*
 * Deletes a book's file in the background and reports the outcome to the app through a broadcast.
 * launchDeletionWorker enqueues a one-time request tagged DELETION_WORKER that carries the book id
 * as input data. doWork reads that id, calls BookInteractor.deleteBookFile and sends
 * DELETION_BROADCAST with the id and a deleted flag. On failure the broadcast also carries the
 * error message, and on success it carries the returned path. Receivers check BOOK_DELETED first,
 * then read BOOK_ERROR when it is false or BOOK_PATH when it is true.
 */
package ua.wellarix.mobile.worker

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.domain.util.Either

@HiltWorker
class DeletionWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val bookInteractor: BookInteractor
) : CoroutineWorker(context, workerParams) {

    private var bookId: String = String.EMPTY

    override suspend fun doWork(): Result {
        // A missing id falls back to an empty string instead of failing early, so deleteBookFile
        // is still called with it.
        bookId = inputData.getString(BOOK_ID) ?: String.EMPTY
        val result = bookInteractor.deleteBookFile(bookId)
        when (result) {
            is Either.Left -> {
                // The broadcast is sent before Result.failure() is returned, so listeners hear
                // about the error even though WorkManager does not retry a failed result.
                applicationContext.sendBroadcast(Intent(DELETION_BROADCAST).also {
                    it.putExtra(BOOK_ID, bookId)
                    it.putExtra(BOOK_DELETED, false)
                    it.putExtra(BOOK_ERROR, result.a.throwable.message)
                })
                return Result.failure()
            }
            is Either.Right -> {
                // On Right, the path that deleteBookFile returned is passed along as BOOK_PATH.
                applicationContext.sendBroadcast(Intent(DELETION_BROADCAST).also {
                    it.putExtra(BOOK_ID, bookId)
                    it.putExtra(BOOK_DELETED, true)
                    it.putExtra(BOOK_PATH, result.b)
                })

                return Result.success()
            }
        }
    }

    companion object {
        const val DELETION_BROADCAST = "ua.wellarix.DeletionBroadcast"

        const val BOOK_ID = "BOOK_ID"
        const val BOOK_ERROR = "BOOK_ERROR"
        const val BOOK_DELETED = "BOOK_DELETED"
        const val BOOK_PATH = "BOOK_PATH"

        private const val DELETION_WORKER = "DELETION_WORKER"

        fun launchDeletionWorker(context: Context, bookId: String) {
            fun getRequest(): OneTimeWorkRequest {
                val data = Data.Builder().putString(BOOK_ID, bookId)
                // keepResultsForAtLeast(1, SECONDS) lets WorkManager prune this request's finished
                // record after as little as one second.
                return OneTimeWorkRequest.Builder(DeletionWorker::class.java)
                    .addTag(DELETION_WORKER)
                    .setInputData(data.build())
                    .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                    .build()
            }

            WorkManager.getInstance(context).apply {
                // Each call enqueues a new, independent request; no unique work name is used, so
                // repeated calls for the same book all run.
                beginWith(getRequest()).enqueue()
            }
        }
    }
}
