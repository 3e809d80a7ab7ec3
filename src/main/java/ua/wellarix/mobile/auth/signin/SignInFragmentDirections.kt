/*
 * Builds the navigation requests for the three actions that leave the sign-in screen: to sign-up,
 * to verification, and an inclusive variant of verification. Each companion factory only wraps its
 * arguments in a matching data class. Each data class pairs a fixed action id with a Bundle that
 * is rebuilt from its properties on every read of `arguments`. The string keys put into those
 * Bundles are the names under which the values travel with the action.
 */
package ua.wellarix.mobile.auth.signin

import android.os.Bundle
import androidx.navigation.NavDirections
import ua.wellarix.mobile.auth.R

public class SignInFragmentDirections private constructor() {
  public companion object {
    public fun signInToSignUp(shouldNavigateFurther: Boolean): NavDirections =
        SignInToSignUp(shouldNavigateFurther)

    public fun signInToVerification(
      shouldNavigateFurther: Boolean,
      phoneNumber: String,
      name: String? = null,
    ): NavDirections = SignInToVerification(shouldNavigateFurther, phoneNumber, name)

    public fun signInToVerificationInclusive(
      shouldNavigateFurther: Boolean,
      phoneNumber: String,
      name: String? = null,
    ): NavDirections = SignInToVerificationInclusive(shouldNavigateFurther, phoneNumber,
        name)
  }

  public data class SignInToSignUp(
    val shouldNavigateFurther: Boolean,
  ) : NavDirections {
    /**
     * Resolved from the module's generated `R` ids, so renaming the action elsewhere without
     * renaming it here breaks compilation, not runtime lookup.
     */
    override val actionId: Int = R.id.signInToSignUp

    override val arguments: Bundle
      get() {
        // A new Bundle per access means callers that change the returned Bundle never affect later
        // reads or the data class itself.
        val result = Bundle()
        result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
        return result
      }
  }

  public data class SignInToVerification(
    val shouldNavigateFurther: Boolean,
    val phoneNumber: String,
    val name: String? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.signInToVerification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
        result.putString("phoneNumber", this.phoneNumber)
        // A null `name`, the default, is still stored under the "name" key, as a null value.
        result.putString("name", this.name)
        return result
      }
  }

  public data class SignInToVerificationInclusive(
    val shouldNavigateFurther: Boolean,
    val phoneNumber: String,
    val name: String? = null,
  ) : NavDirections {
    /**
     * Same arguments as `SignInToVerification`, so the two classes differ only in which action id
     * they resolve to.
     */
    override val actionId: Int = R.id.signInToVerificationInclusive

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
        result.putString("phoneNumber", this.phoneNumber)
        result.putString("name", this.name)
        return result
      }
  }
}
