/*
 * Runs a wishlist add or remove for one product as background work and reports failures by
 * broadcast. The companion's launch functions enqueue a one-time request carrying the product id
 * and an action code. doWork reads both back, calls the book interactor and maps its Either result
 * to a worker result. On a Left, the error becomes a short message or its throwable and is
 * broadcast with the product id before the work fails; success sends nothing.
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

import ua.wellarix.mobile.domain.exception.book.ProductAlreadyWishlistedError
import ua.wellarix.mobile.domain.exception.book.ProductNotWishlistedError
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.util.Either
import ua.wellarix.mobile.domain.util.EMPTY
import ua.wellarix.mobile.worker.WishlistWorker.Companion.WishlistAction
import ua.wellarix.mobile.worker.WishlistWorker.Companion.WishlistAction.ADD_TO_WISHLIST
import ua.wellarix.mobile.worker.WishlistWorker.Companion.WishlistAction.REMOVE_FROM_WISHLIST
import ua.wellarix.mobile.worker.WishlistWorker.Companion.WishlistAction.Companion.fromType

@HiltWorker
class WishlistWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
    private val bookInteractor: BookInteractor
) : CoroutineWorker(context, workerParams) {

    /**
     * Both fields are overwritten at the start of each doWork, so these defaults only stand until
     * the input is read.
     */
    private var productId: String = String.EMPTY
    private var action: WishlistAction = ADD_TO_WISHLIST

    override suspend fun doWork(): Result {
        // A missing id becomes an empty string and is still passed to the interactor.
        productId = inputData.getString(PRODUCT_ID) ?: String.EMPTY
        // A missing action code falls back to add, while a code matching no enum entry makes
        // fromType throw, since first with a predicate throws NoSuchElementException when nothing
        // matches.
        action = fromType(inputData.getInt(WISHLIST_ACTION, ADD_TO_WISHLIST.type))

        val result = if (action == ADD_TO_WISHLIST)
            bookInteractor.addBookToWishlist(productId)
        else
            bookInteractor.removeBookFromWishlist(productId)

        return when (result) {
            is Either.Right -> {
                Result.success()
            }
            is Either.Left -> {
                // Typed as Serializable so that a String and a Throwable both fit the same
                // putExtra overload.
                val msg: Serializable = when (result.a) {
                    // The two known errors are matched by equality; any other error sends its
                    // throwable instead of text.
                    ProductAlreadyWishlistedError -> "Product already wishlisted"
                    ProductNotWishlistedError -> "Product not wishlisted"
                    else -> result.a.throwable
                }
                applicationContext.sendBroadcast(Intent(WISHLIST_BROADCAST).apply {
                    putExtra(PRODUCT_ID, productId)
                    putExtra(MESSAGE, msg)
                })
                // Failure rather than retry, so WorkManager does not run this request again.
                Result.failure()
            }
        }

    }

    /**
     * Companion object, contains utility methods and constants
     */
    companion object {
        private const val WISHLIST_WORKER = "WISHLIST_WORKER"
        const val WISHLIST_BROADCAST = "ua.wellarix.WishlistBroadcast"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val WISHLIST_ACTION = "WISHLIST_ACTION"
        const val MESSAGE = "MESSAGE"

        /**
         * The request is not unique work, so each call enqueues a separate job, and its finished
         * state is kept for at least one second before pruning.
         */
        fun launchAddToWishlistWorker(context: Context, productId: String) {
            WorkManager.getInstance(context)
                .beginWith(
                    OneTimeWorkRequestBuilder<WishlistWorker>()
                        .addTag(WISHLIST_WORKER)
                        .setInputData(
                            Data.Builder()
                                .putString(PRODUCT_ID, productId)
                                .putInt(WISHLIST_ACTION, ADD_TO_WISHLIST.type)
                                .build()
                        )
                        .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                        .build()
                )
                .enqueue()

        }

        /**
         * Same as the add launcher except for the action code written into the input data.
         */
        fun launchRemoveFromWishlistWorker(context: Context, productId: String) {
            WorkManager.getInstance(context)
                .beginWith(
                    OneTimeWorkRequestBuilder<WishlistWorker>()
                        .addTag(WISHLIST_WORKER)
                        .setInputData(
                            Data.Builder()
                                .putString(PRODUCT_ID, productId)
                                .putInt(WISHLIST_ACTION, REMOVE_FROM_WISHLIST.type)
                                .build()
                        )
                        .keepResultsForAtLeast(1, TimeUnit.SECONDS)
                        .build()
                )
                .enqueue()
        }

        /**
         * The type codes are what travel in the input Data; fromType maps a code back to its
         * entry.
         */
        enum class WishlistAction(val type: Int) {
            ADD_TO_WISHLIST(0),
            REMOVE_FROM_WISHLIST(1);

            companion object {
                fun fromType(typeValue: Int): WishlistAction {
                    return WishlistAction.values().first { value -> value.type == typeValue }
                }
            }
        }
    }
}
