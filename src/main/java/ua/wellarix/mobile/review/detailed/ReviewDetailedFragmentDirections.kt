/*
 * Builds the navigation action from the detailed review screen to the review update screen,
 * packing the product id and title as its arguments.
 */
package ua.wellarix.mobile.review.detailed

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.wellarix.mobile.review.R

/**
 * The private constructor means callers go through the companion factory, which returns the action
 * typed as NavDirections.
 */
public class ReviewDetailedFragmentDirections private constructor() {
    public data class ReviewDetailedToReviewUpdate(
        public val productId: String,
        public val productTitle: String
    ) : NavDirections {
        override public val actionId: Int = R.id.reviewDetailedToReviewUpdate

        /**
         * The arguments are rebuilt into a new Bundle on every read, under the same product_id and
         * product_title keys that ReviewDetailedFragmentArgs uses.
         */
        override public val arguments: Bundle
            get() {
                val __result = Bundle()
                __result.putString("product_id", this.productId)
                __result.putString("product_title", this.productTitle)
                return __result
            }
    }

    public companion object {
        public fun reviewDetailedToReviewUpdate(productId: String, productTitle: String):
                NavDirections = ReviewDetailedToReviewUpdate(productId, productTitle)
    }
}
