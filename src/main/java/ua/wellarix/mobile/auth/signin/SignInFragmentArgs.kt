/*
 * Holds the sign-in screen's shouldNavigateFurther argument, which SignInFragment reads through
 * navArgs and gives to its presenter. toBundle and toSavedStateHandle write it under one key, and
 * the two from methods read it back, defaulting to true.
 */
package ua.wellarix.mobile.auth.signin

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SignInFragmentArgs(val shouldNavigateFurther: Boolean = true) : NavArgs {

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
        fun fromBundle(bundle: Bundle): SignInFragmentArgs {
            bundle.classLoader = SignInFragmentArgs::class.java.classLoader
            return SignInFragmentArgs(
                if (bundle.containsKey("shouldNavigateFurther")) {
                    bundle.getBoolean("shouldNavigateFurther")
                } else {
                    true
                }
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SignInFragmentArgs {
            return SignInFragmentArgs(
                if (savedStateHandle.contains("shouldNavigateFurther")) {
                    savedStateHandle.get<Boolean>("shouldNavigateFurther")
                        ?: throw IllegalArgumentException("Argument \"shouldNavigateFurther\" of type boolean does not support null values")
                } else {
                    true
                }
            )
        }
    }
}
