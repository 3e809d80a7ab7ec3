/*
 * Defines navigation actions for the subscription list screen as NavDirections objects, each
 * pairing an action id with a Bundle of arguments. The private constructor leaves the companion
 * factories as the only entry points. toAuth delegates to the shared
 * SubscriptionListerNavigationDirections. subscriptionsToGoogleSubscriptions wraps its four
 * product arguments in a data class.
 */
package ua.wellarix.ui.main.profile.subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.wellarix.R
import ua.wellarix.SubscriptionListerNavigationDirections

class SubscriptionListerFragmentDirections private constructor() {
  data class SubscriptionsToGoogleSubscriptions(
    public val productIdToPurchase: String? = null,
    public val productTitleToPurchase: String? = null,
    public val productPriceToPurchase: Float = 0f,
    public val productToPurchaseAvailableWithSubscription: Boolean = true
  ) : NavDirections {
    /**
     * The navigation controller runs the action with this id. The arguments getter below supplies
     * its payload.
     */
    public override val actionId: Int = R.id.subscriptionsToGoogleSubscriptions

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // The Bundle is rebuilt on every read. Its keys must match the argument names the
        // destination reads.
        val result = Bundle()
        // A null id or title is still written under its key, as a null value.
        result.putString("product_id_to_purchase", this.productIdToPurchase)
        result.putString("product_title_to_purchase", this.productTitleToPurchase)
        result.putFloat("product_price_to_purchase", this.productPriceToPurchase)
        result.putBoolean("product_to_purchase_available_with_subscription",
            this.productToPurchaseAvailableWithSubscription)
        return result
      }
  }

  public companion object {
    public fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
        SubscriptionListerNavigationDirections.toAuth(shouldNavigateFurther)

    public
        /**
         * The default arguments mirror the data class defaults. A call with no arguments therefore
         * gives null strings, price 0f and true.
         */
        fun subscriptionsToGoogleSubscriptions(productIdToPurchase: String? = null,
        productTitleToPurchase: String? = null, productPriceToPurchase: Float = 0f,
        productToPurchaseAvailableWithSubscription: Boolean = true): NavDirections =
        SubscriptionsToGoogleSubscriptions(productIdToPurchase, productTitleToPurchase,
        productPriceToPurchase, productToPurchaseAvailableWithSubscription)
  }
}
