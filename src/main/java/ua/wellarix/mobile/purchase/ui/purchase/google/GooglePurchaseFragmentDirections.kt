/*
 * Exposes the navigation action from the Google purchase screen to authentication, delegating to
 * the shared purchase graph with shouldNavigateFurther defaulting to false.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import androidx.navigation.NavDirections
import ua.wellarix.mobile.purchase.PurchaseNavigationDirections

class GooglePurchaseFragmentDirections private constructor() {
  companion object {
    fun toAuth(shouldNavigateFurther: Boolean = false):
        NavDirections =
        PurchaseNavigationDirections.toAuth(shouldNavigateFurther)
  }
}
