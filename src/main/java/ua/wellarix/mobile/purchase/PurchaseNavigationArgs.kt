/*
 * Holds four purchase arguments and converts them to and from a Bundle and a SavedStateHandle
 * under the same snake_case keys. Each reader falls back to the constructor defaults when a key is
 * absent: null id and title, price 0f, and available-with-subscription true. The Bundle reader
 * uses the primitive getters. The SavedStateHandle reader throws if a stored price or flag is
 * null.
 */
package ua.wellarix.mobile.purchase

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PurchaseNavigationArgs(
   val productIdToPurchase: String? = null,
   val productTitleToPurchase: String? = null,
   val productPriceToPurchase: Float = 0f,
   val productToPurchaseAvailableWithSubscription: Boolean = true
) : NavArgs {
  @Suppress("DEPRECATION")
  fun toBundle(): Bundle {
    val __result = Bundle()
    // putString accepts null, so a null id is written as a present key holding null and reads back
    // as null.
    __result.putString("product_id_to_purchase", this.productIdToPurchase)
    __result.putString("product_title_to_purchase", this.productTitleToPurchase)
    __result.putFloat("product_price_to_purchase", this.productPriceToPurchase)
    __result.putBoolean("product_to_purchase_available_with_subscription", this.productToPurchaseAvailableWithSubscription)
    return __result
  }

  @Suppress("DEPRECATION")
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
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): PurchaseNavigationArgs {
      // Sets this class's loader on the bundle so its contents can be read with the app's classes.
      bundle.setClassLoader(PurchaseNavigationArgs::class.java.classLoader)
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
      val __productPriceToPurchase : Float
      // The key check matters most for the flag below: getBoolean would yield false for a missing
      // key, but the default here is true. For example, an empty bundle reads back as (null, null,
      // 0f, true).
      if (bundle.containsKey("product_price_to_purchase")) {
        __productPriceToPurchase = bundle.getFloat("product_price_to_purchase")
      } else {
        __productPriceToPurchase = 0f
      }
      val __productToPurchaseAvailableWithSubscription : Boolean
      if (bundle.containsKey("product_to_purchase_available_with_subscription")) {
        __productToPurchaseAvailableWithSubscription =
            bundle.getBoolean("product_to_purchase_available_with_subscription")
      } else {
        // Matches the constructor default, not getBoolean's false.
        __productToPurchaseAvailableWithSubscription = true
      }
      return PurchaseNavigationArgs(__productIdToPurchase, __productTitleToPurchase,
          __productPriceToPurchase, __productToPurchaseAvailableWithSubscription)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PurchaseNavigationArgs {
      val __productIdToPurchase : String?
      if (savedStateHandle.contains("product_id_to_purchase")) {
        // The stored value is read as String?, so a present key with a null value gives null.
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
      // Declared nullable so that a stored null can be caught before it reaches the non-null
      // constructor parameter.
      val __productPriceToPurchase : Float?
      if (savedStateHandle.contains("product_price_to_purchase")) {
        __productPriceToPurchase = savedStateHandle["product_price_to_purchase"]
        // A key that is present but holds null throws, while an absent key falls back to 0f below.
        if (__productPriceToPurchase == null) {
          throw IllegalArgumentException("Argument \"product_price_to_purchase\" of type float does not support null values")
        }
      } else {
        __productPriceToPurchase = 0f
      }
      val __productToPurchaseAvailableWithSubscription : Boolean?
      if (savedStateHandle.contains("product_to_purchase_available_with_subscription")) {
        __productToPurchaseAvailableWithSubscription =
            savedStateHandle["product_to_purchase_available_with_subscription"]
        // The same rule as for the price applies: a present key with a null value throws, and an
        // absent key gives true.
        if (__productToPurchaseAvailableWithSubscription == null) {
          throw IllegalArgumentException("Argument \"product_to_purchase_available_with_subscription\" of type boolean does not support null values")
        }
      } else {
        __productToPurchaseAvailableWithSubscription = true
      }
      return PurchaseNavigationArgs(__productIdToPurchase, __productTitleToPurchase,
          __productPriceToPurchase, __productToPurchaseAvailableWithSubscription)
    }
  }
}
