/*
 * Describes the navigation from the review update screen to the auth destination, carrying one
 * boolean argument that defaults to false.
 */
package ua.wellarix.mobile.review

import android.os.Bundle
import androidx.navigation.NavDirections

/**
 * The private constructor means this class is never instantiated; it only groups ToAuth and its
 * factory.
 */
class ReviewUpdateNavigationDirections private constructor() {
    data class ToAuth(
        val shouldNavigateFurther: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.toAuth

        /**
         * Builds a new Bundle on every read, storing the flag under "shouldNavigateFurther".
         */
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
