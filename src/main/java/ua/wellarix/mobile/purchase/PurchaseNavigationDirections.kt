/*
 * Builds the navigation action to the auth destination. It carries one boolean, packed into a
 * Bundle under "shouldNavigateFurther". The outer class has a private constructor, so callers use
 * the companion's toAuth.
 */
package ua.wellarix.mobile.purchase

import android.os.Bundle

import androidx.navigation.NavDirections

class PurchaseNavigationDirections private constructor() {
  data class ToAuth(
    val shouldNavigateFurther: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.toAuth

    override val arguments: Bundle
      @Suppress("DEPRECATION")
      get() {
        val __result = Bundle()
        __result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
        return __result
      }
  }

  companion object {
    fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections = ToAuth(shouldNavigateFurther)
  }
}
