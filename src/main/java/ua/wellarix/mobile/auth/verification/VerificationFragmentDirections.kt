/*
 * Builds navigation directions out of the verification screen; the private constructor leaves only
 * the companion function for callers.
 */
package ua.wellarix.mobile.auth.verification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ua.wellarix.mobile.auth.R

class VerificationFragmentDirections private constructor() {
  companion object {
    /**
     * Wraps only the action ID, so no arguments are passed to the destination.
     */
    fun verificationToPromoCode(): NavDirections = ActionOnlyNavDirections(R.id.verificationToPromoCode)
  }
}
