/*
 * Marks or unmarks a review as not helpful in the background through ReviewInteractor, and
 * broadcasts the reason to the UI when the call fails. The two launch functions in the companion
 * enqueue a one-time request that carries the review id and an integer action code. doWork reads
 * both back, picks the interactor call from the action, and maps the Either result to a
 * WorkManager Result. The enum's integer codes are the only link between what is enqueued and what
 * doWork runs.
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
import java.io.Serializable
import java.util.concurrent.TimeUnit
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyMarkedAsNotHelpfulError
import ua.wellarix.mobile.domain.exception.review.ReviewAlreadyNotMarkedAsNotHelpfulError
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY

@HiltWorker
class ReviewNotHelpfulWorker
    @AssistedInject
    constructor(
        @Assisted context: Context,
        @Assisted workerParams: WorkerParameters,
        private val reviewInteractor: ReviewInteractor,
    ) : CoroutineWorker(context, workerParams) {
        // Filled from the input data at the start of doWork; the default values apply only before
        // that.
        private var reviewId: String = String.EMPTY
        private var action: ReviewNotHelpfulAction = ReviewNotHelpfulAction.ADD_TO_NOT_HELPFUL

        override suspend fun doWork(): Result {
            // A missing id becomes an empty string, and the interactor is still called with it.
            reviewId = inputData.getString(REVIEW_ID) ?: String.EMPTY
            // If the key is absent, the default code 0 selects ADD_TO_NOT_HELPFUL; a code with no
            // matching entry makes fromType throw.
            action = ReviewNotHelpfulAction.fromType(
                inputData.getInt(REVIEW_NOT_HELPFUL_ACTION, ReviewNotHelpfulAction.ADD_TO_NOT_HELPFUL.type),
            )

            return when (
                val result = if (action == ReviewNotHelpfulAction.ADD_TO_NOT_HELPFUL) {
                    reviewInteractor.addReviewAsNotHelpful(reviewId)
                } else {
                    reviewInteractor.removeReviewAsNotHelpful(reviewId)
                }
            ) {
                is Either.Left -> {
                    // The message is typed Serializable so that a fixed String and a Throwable
                    // both fit the same putExtra overload. For example,
                    // ReviewAlreadyMarkedAsNotHelpfulError sends readable text, while any other
                    // error sends its throwable.
                    val message: Serializable = when (result.a) {
                        ReviewAlreadyMarkedAsNotHelpfulError -> "Review already marked as not helpful"
                        ReviewAlreadyNotMarkedAsNotHelpfulError -> "Review already not marked as not helpful"
                        else -> result.a.throwable
                    }

                    // Let the UI know why the review could not be updated
                    Intent(REVIEW_NOT_HELPFUL_BROADCAST)
                        .putExtra(REVIEW_ID, reviewId)
                        .putExtra(MESSAGE, message)
                        .run(applicationContext::sendBroadcast)

                    // The broadcast above is the only way the UI learns the cause of the failure.
                    Result.failure()
                }
                is Either.Right -> Result.success()
            }
        }

        companion object {
            /**
             * Both launch functions add this tag, so their requests can be queried or cancelled as
             * a group.
             */
            private const val REVIEW_NOT_HELPFUL_WORKER = "REVIEW_NOT_HELPFUL_WORKER"

            /**
             * Receivers filter on this action string. REVIEW_ID serves both as the worker input
             * key and as a broadcast extra key.
             */
            const val REVIEW_NOT_HELPFUL_BROADCAST = "ua.wellarix.ReviewNotHelpfulBroadcast"
            const val REVIEW_ID = "REVIEW_ID"
            const val REVIEW_NOT_HELPFUL_ACTION = "REVIEW_NOT_HELPFUL_ACTION"
            const val MESSAGE = "MESSAGE"

            /**
             * Enqueues action code 0. The request is not unique, so repeated calls queue separate
             * jobs, and finished work info is kept for as little as one second.
             */
            fun launchAddReviewAsNotHelpfulWorker(context: Context, reviewId: String) {
                WorkManager.getInstance(context)
                    .beginWith(
                        OneTimeWorkRequestBuilder<ReviewNotHelpfulWorker>()
                            .addTag(REVIEW_NOT_HELPFUL_WORKER)
                            .setInputData(
                                Data.Builder()
                                    .putString(REVIEW_ID, reviewId)
                                    .putInt(
                                        REVIEW_NOT_HELPFUL_ACTION,
                                        ReviewNotHelpfulAction.ADD_TO_NOT_HELPFUL.type,
                                    )
                                    .build(),
                            )
                            .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                            .build(),
                    )
                    .enqueue()
            }

            /**
             * Same as the add launcher, but with action code 1, which doWork routes to
             * removeReviewAsNotHelpful.
             */
            fun launchRemoveReviewAsNotHelpfulWorker(context: Context, reviewId: String) {
                WorkManager.getInstance(context)
                    .beginWith(
                        OneTimeWorkRequestBuilder<ReviewNotHelpfulWorker>()
                            .addTag(REVIEW_NOT_HELPFUL_WORKER)
                            .setInputData(
                                Data.Builder()
                                    .putString(REVIEW_ID, reviewId)
                                    .putInt(
                                        REVIEW_NOT_HELPFUL_ACTION,
                                        ReviewNotHelpfulAction.REMOVE_FROM_NOT_HELPFUL.type,
                                    )
                                    .build(),
                            )
                            .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                            .build(),
                    )
                    .enqueue()
            }

            enum class ReviewNotHelpfulAction(val type: Int) {
                ADD_TO_NOT_HELPFUL(0),
                REMOVE_FROM_NOT_HELPFUL(1),
                ;

                companion object {
                    /**
                     * Performs a linear search by code, so 1 returns REMOVE_FROM_NOT_HELPFUL,
                     * while 2 throws NoSuchElementException.
                     */
                    fun fromType(typeValue: Int) = values().first { it.type == typeValue }
                }
            }
        }
    }
