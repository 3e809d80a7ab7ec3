/*
 * Provides the ToAuth action, which opens authentication and carries one Boolean,
 * shouldNavigateFurther, defaulting to false in both the data class and the companion factory.
 */
package ua.wellarix

import android.os.Bundle
import androidx.navigation.NavDirections

class SubscriptionListerNavigationDirections private constructor() {
    data class ToAuth(
            val shouldNavigateFurther: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.toAuth

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is written even when false, so the destination always finds the key.
                result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                return result
            }
    }

    companion object {
        fun toAuth(shouldNavigateFurther: Boolean = false): NavDirections =
                ToAuth(shouldNavigateFurther)
    }
}
