/*
 * Carries one boolean navigation argument, shouldNavigateFurther, and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. When the key is missing on the way in, true is
 * used.
 */
package ua.wellarix.mobile.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthNavigationArgs(val shouldNavigateFurther: Boolean = true) : NavArgs {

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
        fun fromBundle(bundle: Bundle): AuthNavigationArgs {
            bundle.classLoader = AuthNavigationArgs::class.java.classLoader
            return AuthNavigationArgs(
                if (bundle.containsKey("shouldNavigateFurther")) {
                    bundle.getBoolean("shouldNavigateFurther")
                } else {
                    true
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthNavigationArgs {
            return AuthNavigationArgs(
                if (savedStateHandle.contains("shouldNavigateFurther")) {
                    // A key that is present but holds null is rejected with an exception rather
                    // than falling back to the default.
                    savedStateHandle.get<Boolean>("shouldNavigateFurther")
                        ?: throw IllegalArgumentException("Argument \"shouldNavigateFurther\" of type boolean does not support null values")
                } else {
                    true
                }
            )
        }
    }
}
