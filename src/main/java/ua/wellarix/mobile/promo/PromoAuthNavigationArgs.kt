/*
 * Holds the single boolean navigation argument shouldNavigateFurther and converts it to and from a
 * Bundle or a SavedStateHandle under that same key. Both readers fall back to true when the key is
 * absent, matching the constructor default.
 */
package ua.wellarix.mobile.promo

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoAuthNavigationArgs(val shouldNavigateFurther: Boolean = true) : NavArgs {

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
        fun fromBundle(bundle: Bundle): PromoAuthNavigationArgs {
            bundle.classLoader = PromoAuthNavigationArgs::class.java.classLoader
            val __shouldNavigateFurther : Boolean
            if (bundle.containsKey("shouldNavigateFurther")) {
                __shouldNavigateFurther = bundle.getBoolean("shouldNavigateFurther")
            } else {
                __shouldNavigateFurther = true
            }
            return PromoAuthNavigationArgs(__shouldNavigateFurther)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PromoAuthNavigationArgs {
            val __shouldNavigateFurther : Boolean?
            if (savedStateHandle.contains("shouldNavigateFurther")) {
                __shouldNavigateFurther = savedStateHandle["shouldNavigateFurther"]
                if (__shouldNavigateFurther == null) {
                    throw IllegalArgumentException("Argument \"shouldNavigateFurther\" of type boolean does not support null values")
                }
            } else {
                __shouldNavigateFurther = true
            }
            return PromoAuthNavigationArgs(__shouldNavigateFurther)
        }
    }
}
