/*
 * Carries the three string arguments for the detailed review screen and converts them to and from
 * a Bundle or a SavedStateHandle. The instance methods write the fields under "review_id",
 * "product_id" and "product_title", and the companion readers look up those same keys. A value
 * written by toBundle therefore reads back equal through fromBundle, and the same holds for the
 * SavedStateHandle pair. Both readers check the arguments in a fixed order and throw
 * IllegalArgumentException at the first one that is absent or null, so no partial object is built.
 */
package ua.wellarix.mobile.review

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All three fields are non-null; the companion readers enforce this on input.
 */
data class ReviewDetailedNavigationArgs(
    val reviewId: String,
    val productId: String,
    val productTitle: String,
) : NavArgs {
    /**
     * Builds a new Bundle on each call; the keys must match those read in fromBundle, or a round
     * trip fails with a missing-argument error.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("review_id", this@ReviewDetailedNavigationArgs.reviewId)
            putString("product_id", this@ReviewDetailedNavigationArgs.productId)
            putString("product_title", this@ReviewDetailedNavigationArgs.productTitle)
        }
    }

    /**
     * Returns a fresh SavedStateHandle holding the same three keys as toBundle, for callers that
     * expect a handle instead of a Bundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["review_id"] = this@ReviewDetailedNavigationArgs.reviewId
            this["product_id"] = this@ReviewDetailedNavigationArgs.productId
            this["product_title"] = this@ReviewDetailedNavigationArgs.productTitle
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewDetailedNavigationArgs {
            // The class loader is set before any read, so values unparceled from the bundle are
            // resolved with this class's loader.
            bundle.classLoader = ReviewDetailedNavigationArgs::class.java.classLoader
            // Each argument is checked in two stages, and a missing key and a key mapped to null
            // throw different messages. For example, a bundle holding only product_id and
            // product_title fails here on review_id, and the later keys are never checked.
            val __review_id : String?
            if (bundle.containsKey("review_id")) {
                __review_id = bundle.getString("review_id")
                if (__review_id == null) {
                    throw IllegalArgumentException("Argument \"review_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"review_id\" is missing and does not have an android:defaultValue")
            }
            val __product_id : String?
            if (bundle.containsKey("product_id")) {
                __product_id = bundle.getString("product_id")
                if (__product_id == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __product_title : String?
            if (bundle.containsKey("product_title")) {
                __product_title = bundle.getString("product_title")
                if (__product_title == null) {
                    throw IllegalArgumentException("Argument \"product_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_title\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three reads gave non-null strings, so the
            // nullable locals smart-cast to String.
            return ReviewDetailedNavigationArgs(__review_id, __product_id, __product_title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewDetailedNavigationArgs {
            // Mirrors fromBundle over a SavedStateHandle, where contains tells a missing key apart
            // from one stored as null; the messages differ only by lacking a trailing period.
            val __review_id : String?
            if (savedStateHandle.contains("review_id")) {
                __review_id = savedStateHandle["review_id"]
                if (__review_id == null) {
                    throw IllegalArgumentException("Argument \"review_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"review_id\" is missing and does not have an android:defaultValue")
            }
            val __product_id : String?
            if (savedStateHandle.contains("product_id")) {
                __product_id = savedStateHandle["product_id"]
                if (__product_id == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __product_title : String?
            if (savedStateHandle.contains("product_title")) {
                __product_title = savedStateHandle["product_title"]
                if (__product_title == null) {
                    throw IllegalArgumentException("Argument \"product_title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_title\" is missing and does not have an android:defaultValue")
            }
            return ReviewDetailedNavigationArgs(__review_id, __product_id, __product_title)
        }
    }
}
