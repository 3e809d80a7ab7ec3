/*
 * Carries four purchase arguments between navigation destinations, converting them to and from a
 * Bundle or a SavedStateHandle under the same snake_case keys. Both read paths apply the same
 * defaults when a key is absent: null for the id and title, 0F for the price and true for the
 * subscription flag. toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, so a value written by one is read back by its partner.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GooglePurchaseFragmentArgs(
  val productIdToPurchase: String? = null,
  val productTitleToPurchase: String? = null,
  val productPriceToPurchase: Float = 0.toFloat(),
  val productToPurchaseAvailableWithSubscription: Boolean = true
) : NavArgs {
  /**
   * All four keys are always written, even when the id or title is null, so fromBundle finds the
   * key and reads back null, which matches its default for those two.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("product_id_to_purchase", this.productIdToPurchase)
    __result.putString("product_title_to_purchase", this.productTitleToPurchase)
    __result.putFloat("product_price_to_purchase", this.productPriceToPurchase)
    __result.putBoolean("product_to_purchase_available_with_subscription",
        this.productToPurchaseAvailableWithSubscription)
    return __result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result["product_id_to_purchase"] = this.productIdToPurchase
    __result["product_title_to_purchase"] = this.productTitleToPurchase
    __result["product_price_to_purchase"] = this.productPriceToPurchase
    __result["product_to_purchase_available_with_subscription"] =
        this.productToPurchaseAvailableWithSubscription
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GooglePurchaseFragmentArgs {
      // Set before any read so the bundle unparcels its contents with this class's loader.
      bundle.setClassLoader(GooglePurchaseFragmentArgs::class.java.classLoader)
      val __productIdToPurchase : String?
      if (bundle.containsKey("product_id_to_purchase")) {
        __productIdToPurchase = bundle.getString("product_id_to_purchase")
      } else {
        __productIdToPurchase = null
      }
      val __productTitleToPurchase : String?
      if (bundle.containsKey("product_title_to_purchase")) {
        __productTitleToPurchase = bundle.getString("product_title_to_purchase")
      } else {
        __productTitleToPurchase = null
      }
      // Example: a bundle without "product_price_to_purchase" yields 0F, matching the constructor
      // default.
      val __productPriceToPurchase : Float
      if (bundle.containsKey("product_price_to_purchase")) {
        __productPriceToPurchase = bundle.getFloat("product_price_to_purchase")
      } else {
        __productPriceToPurchase = 0F
      }
      // The containsKey check matters here because getBoolean returns false for a missing key,
      // while the declared default is true.
      val __productToPurchaseAvailableWithSubscription : Boolean
      if (bundle.containsKey("product_to_purchase_available_with_subscription")) {
        __productToPurchaseAvailableWithSubscription =
            bundle.getBoolean("product_to_purchase_available_with_subscription")
      } else {
        __productToPurchaseAvailableWithSubscription = true
      }
      return GooglePurchaseFragmentArgs(__productIdToPurchase, __productTitleToPurchase,
          __productPriceToPurchase, __productToPurchaseAvailableWithSubscription)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GooglePurchaseFragmentArgs {
      val __productIdToPurchase : String?
      if (savedStateHandle.contains("product_id_to_purchase")) {
        __productIdToPurchase = savedStateHandle["product_id_to_purchase"]
      } else {
        __productIdToPurchase = null
      }
      val __productTitleToPurchase : String?
      if (savedStateHandle.contains("product_title_to_purchase")) {
        __productTitleToPurchase = savedStateHandle["product_title_to_purchase"]
      } else {
        __productTitleToPurchase = null
      }
      // Nullable because the handle lookup returns null for a stored null. A missing key falls
      // back to 0F, but a key that is present and holds null throws instead.
      val __productPriceToPurchase : Float?
      if (savedStateHandle.contains("product_price_to_purchase")) {
        __productPriceToPurchase = savedStateHandle["product_price_to_purchase"]
        if (__productPriceToPurchase == null) {
          throw IllegalArgumentException("Argument \"product_price_to_purchase\" of type float does not support null values")
        }
      } else {
        __productPriceToPurchase = 0F
      }
      // Same rule as the price: a missing key gives true, and a present key holding null throws.
      val __productToPurchaseAvailableWithSubscription : Boolean?
      if (savedStateHandle.contains("product_to_purchase_available_with_subscription")) {
        __productToPurchaseAvailableWithSubscription =
            savedStateHandle["product_to_purchase_available_with_subscription"]
        if (__productToPurchaseAvailableWithSubscription == null) {
          throw IllegalArgumentException("Argument \"product_to_purchase_available_with_subscription\" of type boolean does not support null values")
        }
      } else {
        __productToPurchaseAvailableWithSubscription = true
      }
      // After the null checks, smart casts let the nullable locals pass as the non-null Float and
      // Boolean parameters.
      return GooglePurchaseFragmentArgs(__productIdToPurchase, __productTitleToPurchase,
          __productPriceToPurchase, __productToPurchaseAvailableWithSubscription)
    }
  }
}
