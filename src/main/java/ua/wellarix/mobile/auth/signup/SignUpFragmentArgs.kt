/*
 * Carries the one navigation argument, shouldNavigateFurther, and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. Both readers throw IllegalArgumentException when the
 * key is absent, because the argument has no default value.
 */
package ua.wellarix.mobile.auth.signup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignUpFragmentArgs(
    val shouldNavigateFurther: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("shouldNavigateFurther", this.shouldNavigateFurther)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("shouldNavigateFurther", this.shouldNavigateFurther)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SignUpFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.classLoader = SignUpFragmentArgs::class.java.classLoader
            val __shouldNavigateFurther : Boolean
            if (bundle.containsKey("shouldNavigateFurther")) {
                __shouldNavigateFurther = bundle.getBoolean("shouldNavigateFurther")
            } else {
                throw IllegalArgumentException("Required argument \"shouldNavigateFurther\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__shouldNavigateFurther)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignUpFragmentArgs {
            // Typed nullable because SavedStateHandle lookups can return null. A stored null is
            // rejected below rather than allowed to reach the non-null Boolean parameter.
            val __shouldNavigateFurther : Boolean?
            if (savedStateHandle.contains("shouldNavigateFurther")) {
                __shouldNavigateFurther = savedStateHandle["shouldNavigateFurther"]
                if (__shouldNavigateFurther == null) {
                    throw IllegalArgumentException("Argument \"shouldNavigateFurther\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"shouldNavigateFurther\" is missing and does not have an android:defaultValue")
            }
            return SignUpFragmentArgs(__shouldNavigateFurther)
        }
    }
}
