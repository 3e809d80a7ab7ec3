/*
 * Marks or unmarks a review as helpful in a one-off background job and reports failures to the app
 * by broadcast. One of the two companion launchers enqueues the job, with the review id and an
 * integer action code as input data. When the job runs, doWork reads that input back, picks the
 * ReviewInteractor call and waits on its Either result. On a Left it sends
 * REVIEW_HELPFUL_BROADCAST with the review id and a message, then fails the work. On a Right it
 * returns success and sends nothing.
 */
package ua.wellarix.mobile.worker

import android.content.Context
import android.content.Intent
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyMarkedAsHelpfulError
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyNotMarkedAsHelpfulError
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

@HiltWorker
class ReviewHelpfulWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val reviewInteractor: ReviewInteractor
) : CoroutineWorker(context, workerParams) {

    companion object {

        /**
         * Builds one request tagged REVIEW_HELPFUL_WORKER, so all review-helpful jobs can be
         * queried or cancelled together. Its input holds the review id and action code 0. The
         * finished result is kept for at least one second. Each call enqueues a new job, even if
         * one for the same review is already pending.
         */
        fun launchAddReviewAsHelpfulWorker(context: Context, reviewId: String) {

            WorkManager
                .getInstance(context)
                .beginWith(
                    OneTimeWorkRequestBuilder<ReviewHelpfulWorker>()
                        .addTag(REVIEW_HELPFUL_WORKER)
                        .setInputData(
                            Data.Builder()
                                .putString(REVIEW_ID, reviewId)
                                .putInt(REVIEW_HELPFUL_ACTION, ReviewHelpfulAction.ADD_TO_HELPFUL.type)
                                .build()
                        )
                        .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                        .build()
                ).enqueue()
        }

        /**
         * Differs from the add launcher only in action code 1, which selects removeReviewAsHelpful
         * in doWork.
         */
        fun launchRemoveReviewAsHelpfulWorker(context: Context, reviewId: String) {

            WorkManager
                .getInstance(context)
                .beginWith(
                    OneTimeWorkRequestBuilder<ReviewHelpfulWorker>()
                        .addTag(REVIEW_HELPFUL_WORKER)
                        .setInputData(
                            Data.Builder()
                                .putString(REVIEW_ID, reviewId)
                                .putInt(REVIEW_HELPFUL_ACTION, ReviewHelpfulAction.REMOVE_FROM_HELPFUL.type)
                                .build()
                        )
                        .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                        .build()
                ).enqueue()
        }

        /**
         * Maps each action to an integer, because the action has to pass through work input Data,
         * which stores primitives and strings.
         */
        enum class ReviewHelpfulAction(val type: Int) {
            ADD_TO_HELPFUL(0),
            REMOVE_FROM_HELPFUL(1),
            ;

            companion object {

                /**
                 * Linear lookup by type. A value with no matching entry makes first throw
                 * NoSuchElementException, and doWork then fails before any interactor call.
                 */
                fun fromType(typeValue: Int): ReviewHelpfulAction =
                    ReviewHelpfulAction.values().first { it.type == typeValue }
            }
        }

        private const val REVIEW_HELPFUL_WORKER = "REVIEW_HELPFUL_WORKER"
        /**
         * Intent action of the failure broadcast. Receivers match on it and read REVIEW_ID and
         * MESSAGE from the extras.
         */
        const val REVIEW_HELPFUL_BROADCAST = "ua.wellarix.ReviewHelpfulBroadcast"

        const val REVIEW_ID = "REVIEW_ID"
        const val REVIEW_HELPFUL_ACTION = "REVIEW_HELPFUL_ACTION"

        const val MESSAGE = "MESSAGE"
    }

    /**
     * These fields are per-job state, filled at the start of doWork. The broadcast reads reviewId
     * after the interactor call returns.
     */
    private var reviewId: String = String.EMPTY
    private var action: ReviewHelpfulAction = ReviewHelpfulAction.ADD_TO_HELPFUL

    override suspend fun doWork(): Result {

        // A missing id falls back to String.EMPTY, which is still passed to the interactor.
        reviewId = inputData.getString(REVIEW_ID) ?: String.EMPTY

        // Without an action key, getInt returns 0, so the job behaves as an add.
        action = ReviewHelpfulAction.fromType(
            typeValue = inputData.getInt(REVIEW_HELPFUL_ACTION, ReviewHelpfulAction.ADD_TO_HELPFUL.type)
        )

        // Only ADD_TO_HELPFUL selects add. Every other decoded action takes the remove branch.
        when (
            val result = if (action == ReviewHelpfulAction.ADD_TO_HELPFUL) {
                reviewInteractor.addReviewAsHelpful(reviewId)
            } else {
                reviewInteractor.removeReviewAsHelpful(reviewId)
            }
        ) {
            is Either.Left -> {

                // The already-marked and already-unmarked errors get readable texts. Other
                // failures pass their throwable as the MESSAGE extra.
                val message = when (val failure = result.a) {
                    ReviewAlreadyMarkedAsHelpfulError -> "Review already marked as helpful"
                    ReviewAlreadyNotMarkedAsHelpfulError -> "Review already not marked as helpful"
                    else -> failure.throwable
                }

                applicationContext.sendBroadcast(
                    Intent(REVIEW_HELPFUL_BROADCAST).apply {
                        putExtra(REVIEW_ID, reviewId)
                        putExtra(MESSAGE, message)
                    }
                )

                // The work is marked failed with no retry, so a retry has to come from whoever
                // handles the broadcast.
                return Result.failure()
            }
            is Either.Right -> {
                return Result.success()
            }
        }
    }
}
