/*
 * Carries the product id and title for the review list screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "product_id" and "product_title". The writers and
 * the companion readers share these keys, so each pair round-trips to an equal object. The readers
 * check product_id before product_title and throw IllegalArgumentException at the first argument
 * that is absent or null.
 */
package ua.wellarix.mobile.review

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewListerNavigationArgs(
    val productId: String,
    val productTitle: String,
) : NavArgs {
    /**
     * Creates a new Bundle per call, holding exactly the two keys that fromBundle requires.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putString("product_id", this@ReviewListerNavigationArgs.productId)
            putString("product_title", this@ReviewListerNavigationArgs.productTitle)
        }
    }

    /**
     * Fills a fresh SavedStateHandle with the same two keys as toBundle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            this["product_id"] = this@ReviewListerNavigationArgs.productId
            this["product_title"] = this@ReviewListerNavigationArgs.productTitle
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewListerNavigationArgs {
            // The loader is set before reading, so unparceled values resolve with this class's
            // loader.
            bundle.classLoader = ReviewListerNavigationArgs::class.java.classLoader
            // A missing key and a key present with a null value throw different messages. For
            // example, a bundle with only product_title stops here on product_id.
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
            // Both locals are proven non-null by the checks above, so they pass as String.
            return ReviewListerNavigationArgs(__product_id, __product_title)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ReviewListerNavigationArgs {
            // Applies the same two checks as fromBundle, using the handle's contains and get; its
            // messages carry no trailing period.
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
            return ReviewListerNavigationArgs(__product_id, __product_title)
        }
    }
}
