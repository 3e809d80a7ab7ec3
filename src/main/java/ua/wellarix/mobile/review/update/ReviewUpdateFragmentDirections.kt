/*
 * Provides the screen's only outgoing action, to auth, by delegating to the shared review
 * navigation directions.
 */
package ua.wellarix.mobile.review.update

import androidx.navigation.NavDirections
import ua.wellarix.mobile.review.ReviewUpdateNavigationDirections

class ReviewUpdateFragmentDirections private constructor() {
  companion object {
    /**
     * shouldNavigateFurther defaults to false.
     */
    fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
        ReviewUpdateNavigationDirections.toAuth(shouldNavigateFurther)
  }
}
