/*
 * Exposes toAuth with shouldNavigateFurther defaulting to false, unlike PromoCodeAuthFragmentArgs,
 * which defaults to true.
 */
package ua.wellarix.mobile.promo.auth

import androidx.navigation.NavDirections
import ua.wellarix.mobile.promo.PromoAuthNavigationDirections

class PromoCodeAuthFragmentDirections private constructor() {
  companion object {
    fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
        PromoAuthNavigationDirections.toAuth(shouldNavigateFurther)
  }
}
