/*
 * Carries the three string arguments of the detailed review screen (review id, product id and
 * product title) between navigation and the screen. The to-methods write them under fixed keys
 * into a Bundle or SavedStateHandle, and the companion from-methods read the same keys back, so an
 * instance survives a round trip unchanged. Reading is strict: every argument must be present and
 * non-null. Otherwise an IllegalArgumentException names the first failing key, checked in the
 * order review_id, product_id, product_title.
 */
package ua.wellarix.mobile.review.detailed

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The keys review_id, product_id and product_title are shared by all four conversion methods, so
 * renaming one in only some of them breaks the round trip.
 */
data class ReviewDetailedFragmentArgs(
    public val reviewId: String,
    public val productId: String,
    public val productTitle: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call; no null handling is needed because all three properties
     * are non-null Strings.
     */
    @Suppress("CanBeVal", "LocalVariableName")
    public fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("review_id", this.reviewId)
        __result.putString("product_id", this.productId)
        __result.putString("product_title", this.productTitle)
        return __result
    }

    /**
     * Uses the same keys as toBundle and builds a new handle on each call.
     */
    @Suppress("CanBeVal", "LocalVariableName")
    public fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result["review_id"] = this.reviewId
        __result["product_id"] = this.productId
        __result["product_title"] = this.productTitle
        return __result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ReviewDetailedFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.setClassLoader(ReviewDetailedFragmentArgs::class.java.classLoader)
            val __reviewId : String?
            if (bundle.containsKey("review_id")) {
                __reviewId = bundle.getString("review_id")
                if (__reviewId == null) {
                    throw IllegalArgumentException("Argument \"review_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"review_id\" is missing and does not have an android:defaultValue")
            }
            val __productId : String?
            if (bundle.containsKey("product_id")) {
                __productId = bundle.getString("product_id")
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __productTitle : String?
            if (bundle.containsKey("product_title")) {
                __productTitle = bundle.getString("product_title")
                if (__productTitle == null) {
                    throw IllegalArgumentException("Argument \"product_title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_title\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only after all three checks pass, so the String? locals are
            // smart-cast to String here.
            return ReviewDetailedFragmentArgs(__reviewId, __productId, __productTitle)
        }

        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewDetailedFragmentArgs {
            // Mirrors fromBundle without the class-loader step; the typed get takes String? from
            // the local's declared type.
            val __reviewId : String?
            if (savedStateHandle.contains("review_id")) {
                __reviewId = savedStateHandle["review_id"]
                if (__reviewId == null) {
                    throw IllegalArgumentException("Argument \"review_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"review_id\" is missing and does not have an android:defaultValue")
            }
            val __productId : String?
            if (savedStateHandle.contains("product_id")) {
                __productId = savedStateHandle["product_id"]
                if (__productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val __productTitle : String?
            if (savedStateHandle.contains("product_title")) {
                __productTitle = savedStateHandle["product_title"]
                if (__productTitle == null) {
                    throw IllegalArgumentException("Argument \"product_title\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_title\" is missing and does not have an android:defaultValue")
            }
            return ReviewDetailedFragmentArgs(__reviewId, __productId, __productTitle)
        }
    }
}
