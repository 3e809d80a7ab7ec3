/*
 * Defines the navigation action toAuth, whose arguments bundle always writes
 * shouldNavigateFurther. Reading it back with PromoAuthNavigationArgs.fromBundle therefore gives
 * the passed value, false by default, never that class's fallback of true.
 */
package ua.wellarix.mobile.promo

import android.os.Bundle
import androidx.navigation.NavDirections

class PromoAuthNavigationDirections private constructor() {

        data class ToAuth(
            val shouldNavigateFurther: Boolean = false
        ) : NavDirections {
            override val actionId = R.id.toAuth

            override val arguments: Bundle
                get() {
                    val result = Bundle()
                    result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                    return result
                }
        }

        companion object {

            fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
                ToAuth(shouldNavigateFurther)
        }
}
