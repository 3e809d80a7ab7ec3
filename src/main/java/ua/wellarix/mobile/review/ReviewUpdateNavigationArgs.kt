/*
 * Holds the product id and title for the review update screen and moves them in and out of a
 * Bundle or a SavedStateHandle. It uses the same two keys as ReviewListerNavigationArgs,
 * "product_id" and "product_title". Writers and readers agree on these keys, so a round trip
 * yields an equal object. The readers check product_id first and throw IllegalArgumentException as
 * soon as an argument is missing or null.
 */
package ua.wellarix.mobile.review

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewUpdateNavigationArgs(
    val productId: String,
    val productTitle: String,
) : NavArgs {
    /**
     * Each call returns a new Bundle with both keys, matching what fromBundle expects.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("product_id", this@ReviewUpdateNavigationArgs.productId)
            putString("product_title", this@ReviewUpdateNavigationArgs.productTitle)
        }
    }

    /**
     * Returns a new SavedStateHandle with the same keys as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["product_id"] = this@ReviewUpdateNavigationArgs.productId
            this["product_title"] = this@ReviewUpdateNavigationArgs.productTitle
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewUpdateNavigationArgs {
            // Set before any read, so values unparceled from this bundle use this class's loader.
            bundle.classLoader = ReviewUpdateNavigationArgs::class.java.classLoader
            // An absent key and a key holding null are reported separately. For example, a bundle
            // containing product_id mapped to null throws the non-null message here, before
            // product_title is looked at.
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
            // Only reached after both checks pass, so the smart-cast locals are non-null.
            return ReviewUpdateNavigationArgs(__product_id, __product_title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewUpdateNavigationArgs {
            // Same order and checks as fromBundle, applied to the handle; the messages lack the
            // trailing period.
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
            return ReviewUpdateNavigationArgs(__product_id, __product_title)
        }
    }
}
