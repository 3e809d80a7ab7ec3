/*
 * Holds the two required string arguments of the review list screen and converts them to and from
 * a Bundle and a SavedStateHandle. Both use the keys product_id and product_title. Each fromX
 * method rejects a missing key or a null value with IllegalArgumentException. So toBundle followed
 * by fromBundle gives back an equal object.
 */
package ua.wellarix.mobile.review.lister

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewListerFragmentArgs(
  val productId: String,
  val productTitle: String,
) : NavArgs {
  /**
   * The keys here must match the ones fromBundle and fromSavedStateHandle read.
   */
  fun toBundle(): Bundle {
    return Bundle().also {
      it.putString("product_id", this.productId)
      it.putString("product_title", this.productTitle)
    }
  }

  fun toSavedStateHandle(): SavedStateHandle {
    return SavedStateHandle().also {
      it["product_id"] = this.productId
      it["product_title"] = this.productTitle
    }
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ReviewListerFragmentArgs {
      // Sets the loader used to unparcel the bundle before any value is read.
      bundle.setClassLoader(ReviewListerFragmentArgs::class.java.classLoader)
      return ReviewListerFragmentArgs(
        if (bundle.containsKey("product_id")) {
          bundle.getString("product_id") ?: throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
        } else {
          throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
        },
        if (bundle.containsKey("product_title")) {
          bundle.getString("product_title") ?: throw IllegalArgumentException("Argument \"product_title\" is marked as non-null but was passed a null value.")
        } else {
          throw IllegalArgumentException("Required argument \"product_title\" is missing and does not have an android:defaultValue")
        },
      )
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewListerFragmentArgs {
      return ReviewListerFragmentArgs(
        if (savedStateHandle.contains("product_id")) {
          // This applies the same two checks as fromBundle, reading through the handle's typed
          // get.
          savedStateHandle["product_id"] ?: throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value")
        } else {
          throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
        },
        if (savedStateHandle.contains("product_title")) {
          savedStateHandle["product_title"] ?: throw IllegalArgumentException("Argument \"product_title\" is marked as non-null but was passed a null value")
        } else {
          throw IllegalArgumentException("Required argument \"product_title\" is missing and does not have an android:defaultValue")
        },
      )
    }
  }
}
