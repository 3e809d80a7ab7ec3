/*
 * Builds the navigation actions that leave the promo code screen: toAuth delegates to the shared
 * promo dialog graph's auth action, and promoCodeToLibraryPager wraps a library type into its own
 * action.
 */
package ua.wellarix.mobile.promo.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.wellarix.mobile.promo.PromoDialogNavigationDirections
import ua.wellarix.mobile.promo.R

/**
 * The private constructor leaves the companion factories as the only way to build these actions.
 */
class PromoCodeFragmentDirections private constructor() {
  data class PromoCodeToLibraryPager(
    val libraryType: String
  ) : NavDirections {
    override val actionId: Int = R.id.promoCodeToLibraryPager

    /**
     * A new bundle is built on each read, holding library_type.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("library_type", this.libraryType)
        return result
      }
  }

  companion object {
    fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
        PromoDialogNavigationDirections.toAuth(shouldNavigateFurther)

    fun promoCodeToLibraryPager(libraryType: String): NavDirections =
        PromoCodeToLibraryPager(libraryType)
  }
}
