/*
 * Carries one navigation flag, shouldNavigateFurther, between a Bundle or SavedStateHandle and a
 * typed object. Both writers and both readers use the same key, and a missing key yields true.
 */
package ua.wellarix.mobile.promo.auth

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PromoCodeAuthFragmentArgs(
  val shouldNavigateFurther: Boolean = true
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
    fun fromBundle(bundle: Bundle): PromoCodeAuthFragmentArgs {
      bundle.setClassLoader(PromoCodeAuthFragmentArgs::class.java.classLoader)
      val __shouldNavigateFurther : Boolean
      // An absent key falls back to true, matching the constructor default, whereas getBoolean
      // alone would return false.
      if (bundle.containsKey("shouldNavigateFurther")) {
        __shouldNavigateFurther = bundle.getBoolean("shouldNavigateFurther")
      } else {
        __shouldNavigateFurther = true
      }
      return PromoCodeAuthFragmentArgs(__shouldNavigateFurther)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PromoCodeAuthFragmentArgs {
      val __shouldNavigateFurther : Boolean?
      if (savedStateHandle.contains("shouldNavigateFurther")) {
        __shouldNavigateFurther = savedStateHandle["shouldNavigateFurther"]
        // A key that is present but maps to null is rejected rather than defaulted, because the
        // field is a non-null Boolean.
        if (__shouldNavigateFurther == null) {
          throw IllegalArgumentException("Argument \"shouldNavigateFurther\" of type boolean does not support null values")
        }
      } else {
        __shouldNavigateFurther = true
      }
      return PromoCodeAuthFragmentArgs(__shouldNavigateFurther)
    }
  }
}
