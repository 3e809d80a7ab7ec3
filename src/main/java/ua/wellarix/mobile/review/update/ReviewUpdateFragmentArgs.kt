/*
 * Holds the two required string arguments for the review update screen, the product id and the
 * product title. It converts them to and from a Bundle or a SavedStateHandle under the keys
 * "product_id" and "product_title". The two writers and the two readers use the same keys, so a
 * round trip gives back equal args. Each reader throws IllegalArgumentException if a key is
 * missing or holds null, so a valid instance always has both values.
 */
package ua.wellarix.mobile.review.update

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReviewUpdateFragmentArgs(
  val productId: String,
  val productTitle: String
) : NavArgs {
  @Suppress("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("product_id", this.productId)
    result.putString("product_title", this.productTitle)
    return result
  }

  @Suppress("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["product_id"] = this.productId
    result["product_title"] = this.productTitle
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("CyclomaticComplexMethod", "DEPRECATION")
    fun fromBundle(bundle: Bundle): ReviewUpdateFragmentArgs {
      // The bundle's class loader is set to this class's loader before any values are read from
      // it.
      bundle.classLoader = ReviewUpdateFragmentArgs::class.java.classLoader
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
      // Both values are known to be non-null here, since every other path has already thrown.
      return ReviewUpdateFragmentArgs(__productId, __productTitle)
    }

    @JvmStatic
    @Suppress("CyclomaticComplexMethod")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReviewUpdateFragmentArgs {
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
      return ReviewUpdateFragmentArgs(__productId, __productTitle)
    }
  }
}
