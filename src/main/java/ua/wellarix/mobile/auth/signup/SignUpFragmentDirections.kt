/*
 * Builds the navigation actions that lead out of the sign-up screen, each pairing an action id
 * with a Bundle of arguments. Callers use the companion factory functions, which return the
 * matching data class typed as NavDirections, and a NavController reads actionId and arguments
 * from it. Destinations read the values back under the same string keys.
 */
package ua.wellarix.mobile.auth.signup

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.wellarix.mobile.auth.R

/**
 * The private constructor means no instance is ever made; only the nested classes and the
 * companion are used.
 */
class SignUpFragmentDirections private constructor() {
    data class SignUpToVerification(
        val shouldNavigateFurther: Boolean,
        val phoneNumber: String,
        val name: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.signUpToVerification

        /**
         * The getter builds a new Bundle on every read. A null name is still stored under "name",
         * as a null value.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("name", this.name)
                return result
            }
    }

    /**
     * Carries the same three arguments as SignUpToVerification and differs only in its action id.
     */
    data class SignUpToVerificationInclusive(
        val shouldNavigateFurther: Boolean,
        val phoneNumber: String,
        val name: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.signUpToVerificationInclusive

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                result.putString("phoneNumber", this.phoneNumber)
                result.putString("name", this.name)
                return result
            }
    }

    /**
     * The default is true, so calling signUpToSignIn() with no argument passes
     * shouldNavigateFurther = true.
     */
    data class SignUpToSignIn(
        val shouldNavigateFurther: Boolean = true
    ) : NavDirections {
        override val actionId: Int = R.id.signUpToSignIn

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
                return result
            }
    }

    data class SignUpToWebView(
        val linkUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.signUpToWebView

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This key is snake_case, unlike the camelCase keys of the other actions, so the
                // reading side must use "link_url".
                result.putString("link_url", this.linkUrl)
                return result
            }
    }

    /**
     * Each factory returns NavDirections rather than the concrete class.
     */
    companion object {
        fun signUpToVerification(
            shouldNavigateFurther: Boolean,
            phoneNumber: String,
            name: String? = null
        ): NavDirections = SignUpToVerification(shouldNavigateFurther, phoneNumber, name)

        fun signUpToVerificationInclusive(
            shouldNavigateFurther: Boolean,
            phoneNumber: String,
            name: String? = null
        ): NavDirections = SignUpToVerificationInclusive(shouldNavigateFurther, phoneNumber, name)

        fun signUpToSignIn(shouldNavigateFurther: Boolean = true): NavDirections = SignUpToSignIn(shouldNavigateFurther)

        fun signUpToWebView(linkUrl: String): NavDirections = SignUpToWebView(linkUrl)
    }
}
