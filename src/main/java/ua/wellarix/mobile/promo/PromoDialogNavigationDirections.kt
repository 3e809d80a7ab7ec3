/*
 * Builds the navigation action R.id.toAuth with its one boolean argument; the private constructor
 * leaves the companion's toAuth factory as the only way in.
 */
package ua.wellarix.mobile.promo

import android.os.Bundle
import androidx.navigation.NavDirections

class PromoDialogNavigationDirections private constructor() {
    data class ToAuth(
        val shouldNavigateFurther: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.toAuth

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Stored under the camelCase key shouldNavigateFurther, which the receiving side
                // must read verbatim.
                result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                return result
            }
    }

    companion object {
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections {
            return ToAuth(shouldNavigateFurther)
        }
    }
}
