/*
 * Builds the navigation actions that leave the review list screen, one for opening a single review
 * and one for opening the review update screen. Each companion factory returns one of the two data
 * classes. Each class pairs an action id from R with a Bundle of string arguments. The bundle keys
 * must match the argument names that the target destination reads.
 */
package ua.wellarix.mobile.review.lister

import android.os.Bundle

import androidx.navigation.NavDirections

import ua.wellarix.mobile.review.R

class ReviewListerFragmentDirections private constructor() {

    companion object {
        fun reviewListerToReviewDetailed(
            reviewId: String,
            productId: String,
            productTitle: String,
        ): NavDirections = ReviewListerToReviewDetailed(reviewId, productId, productTitle)

        fun reviewListerToReviewUpdate(
            productId: String,
            productTitle: String,
        ): NavDirections = ReviewListerToReviewUpdate(productId, productTitle)
    }

    data class ReviewListerToReviewDetailed(
        val reviewId: String,
        val productId: String,
        val productTitle: String,
    ) : NavDirections {
        override val actionId: Int = R.id.reviewListerToReviewDetailed

        /**
         * A new Bundle is built on every read, so changing it never alters the stored fields. The
         * keys are "review_id", "product_id" and "product_title".
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("review_id", this.reviewId)
                result.putString("product_id", this.productId)
                result.putString("product_title", this.productTitle)
                return result
            }
    }

    data class ReviewListerToReviewUpdate(
        val productId: String,
        val productTitle: String,
    ) : NavDirections {
        override val actionId: Int = R.id.reviewListerToReviewUpdate

        /**
         * This works like the detailed action but leaves out "review_id", since the update screen
         * is identified by product alone.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("product_id", this.productId)
                result.putString("product_title", this.productTitle)
                return result
            }
    }
}
