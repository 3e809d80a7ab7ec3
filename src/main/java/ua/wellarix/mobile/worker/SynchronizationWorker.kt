/*
 * Runs a background sync that pushes reading progress, progress analytics, bookmarks and notes
 * through the domain interactors, in that fixed order, and stores a user sync date once all four
 * have succeeded. `doWork` calls the private wrappers one after another. The first `Left` is
 * logged through `checkFailure` and ends the run with `Result.failure`, so the remaining steps are
 * skipped. The companion object schedules the worker as unique periodic work that needs a
 * connected network.
 */
package ua.wellarix.mobile.worker

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import timber.log.Timber
import ua.wellarix.mobile.domain.exception.Failure
import ua.wellarix.mobile.domain.exception.Failure.GeneralError
import ua.wellarix.mobile.domain.exception.Failure.ServerError
import ua.wellarix.mobile.domain.exception.auth.NotAuthorizedError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor
import ua.wellarix.mobile.domain.interactor.NoteInteractor
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.Either.Left
import ua.wellarix.mobile.domain.util.Either.Right
import java.util.Calendar
import java.util.concurrent.TimeUnit

@HiltWorker
class SynchronizationWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val bookInteractor: BookInteractor,
    private val userInteractor: UserInteractor,
    private val noteInteractor: NoteInteractor,
    private val bookmarkInteractor: BookmarkInteractor
) : CoroutineWorker(context, workerParams) {

    /**
     * Only logs and does not change the worker result. Three failure kinds produce an error log,
     * and any other `Failure` subtype is passed over without logging.
     */
    private fun checkFailure(failure: Failure) {
        when (failure) {
            is NotAuthorizedError -> {
                Timber.e("SynchronizationWorker: Not authorized error")
            }
            is ServerError -> {
                Timber.e("SynchronizationWorker: Something went wrong")
            }
            is GeneralError -> {
                // Only `GeneralError` carries its own message into the log; the other two use
                // fixed text.
                Timber.e("SynchronizationWorker: ${failure.message}")
            }
            else -> Unit
        }
    }

    /**
     * Each wrapper copies the interactor's value into a new `Left` or `Right` with the same value.
     * `doWork` looks only at which side comes back, so a `Right(false)` counts as success just
     * like `Right(true)`.
     */
    private suspend fun updateBookBookmarks(): Either<Failure, Boolean> {
        return when (val result = bookmarkInteractor.updateBookBookmarks()) {
            is Left -> Left(result.a)
            is Right -> Right(result.b)
        }
    }

    private suspend fun updateBookNotes(): Either<Failure, Boolean> {
        return when (val result = noteInteractor.updateBookNotes()) {
            is Left -> Left(result.a)
            is Right -> Right(result.b)
        }
    }

    private suspend fun updateBookProgressAnalytics(): Either<Failure, Boolean> {
        return when (val result = bookInteractor.updateBookProgressAnalytics()) {
            is Left -> Left(result.a)
            is Right -> Right(result.b)
        }
    }

    private suspend fun updateBookProgresses(): Either<Failure, Boolean> {
        return when (val result = bookInteractor.updateBookProgresses()) {
            is Left -> Left(result.a)
            is Right -> Right(result.b)
        }
    }

    override suspend fun doWork(): Result {
        // Each flag is set true only in a `Right` branch, and every `Left` branch returns early,
        // so the final check is reached only after all four flags are true.
        var progressResult = false
        var progressesAnalyticsResult = false
        var bookmarksResult = false
        var notesResult = false

        when (val result = updateBookProgresses()) {
            is Left -> {
                checkFailure(result.a)
                // No retry is requested, so this run ends here without attempting bookmarks or
                // notes.
                return Result.failure()
            }
            is Right -> {
                Timber.d("updateBookProgresses: Book progresses updated")
                progressResult = true
            }
        }

        when (val result = updateBookProgressAnalytics()) {
            is Left -> {
                checkFailure(result.a)
                return Result.failure()
            }
            is Right -> {
                Timber.d("updateBookProgressAnalytics: Book progress analytics updated")
                progressesAnalyticsResult = true
            }
        }

        when (val result = updateBookBookmarks()) {
            is Left -> {
                checkFailure(result.a)
                return Result.failure()
            }
            is Right -> {
                Timber.d("updateBookBookmarks: Book bookmarks updated")
                bookmarksResult = true
            }
        }

        when (val result = updateBookNotes()) {
            is Left -> {
                checkFailure(result.a)
                return Result.failure()
            }
            is Right -> {
                Timber.d("updateBookNotes: Book notes updated")
                notesResult = true
            }
        }

        if (progressResult && progressesAnalyticsResult && bookmarksResult && notesResult) {
            // The sync date is the current wall-clock time in epoch milliseconds. Its outcome is
            // not inspected, so the worker reports success whatever this call does.
            userInteractor.updateUserSyncDate(Calendar.getInstance().timeInMillis)
        }

        return Result.success()
    }

    companion object {
        private const val SYNCHRONIZATION_WORKER = "SYNCHRONIZATION_WORKER"

        /**
         * With `KEEP`, a request is ignored while work under the same unique name is already
         * enqueued, so repeated calls do not restart the schedule. A 12-hour interval with an
         * 8-hour flex lets each run happen in the last 8 hours of its period, that is, between
         * hour 4 and hour 12.
         */
        fun launchSynchronizationWorker(context: Context) {
            // WorkManager holds each run until a network connection of any kind is available.
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

            val periodicWork =
                PeriodicWorkRequest.Builder(SynchronizationWorker::class.java, 12, TimeUnit.HOURS, 8, TimeUnit.HOURS)
                    .addTag(SYNCHRONIZATION_WORKER)
                    .setConstraints(constraints)
                    .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(SYNCHRONIZATION_WORKER, ExistingPeriodicWorkPolicy.KEEP, periodicWork)
        }
    }
}
