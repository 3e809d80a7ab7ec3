/*
 * Holds the settings screen's three Int navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under fixed string keys. Each writer stores all three values. Each
 * reader requires all three and throws IllegalArgumentException for the first one missing,
 * checking min, then brightness, then max. A round trip such as SettingsFragmentArgs(8, 70,
 * 32).toBundle() followed by fromBundle returns an equal instance.
 */
package ua.wellarix.mobile.reader.ui.settings

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The declared order is min, brightness, max, and positional callers must follow it.
 */
data class SettingsFragmentArgs(
  val fontSizeMinValue: Int,
  val brightnessCurrentValue: Int,
  val fontSizeMaxValue: Int,
) : NavArgs {
  /**
   * These keys must match the ones read in fromBundle and fromSavedStateHandle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("font_size_min_value", this.fontSizeMinValue)
    result.putInt("brightness_current_value", this.brightnessCurrentValue)
    result.putInt("font_size_max_value", this.fontSizeMaxValue)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("font_size_min_value", this.fontSizeMinValue)
    result.set("brightness_current_value", this.brightnessCurrentValue)
    result.set("font_size_max_value", this.fontSizeMaxValue)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SettingsFragmentArgs {
      // Set before reading so that any class-based values unparcel with this loader; for these Int
      // values it does not change the result.
      bundle.setClassLoader(SettingsFragmentArgs::class.java.classLoader)
      val __fontSizeMinValue : Int
      // getInt returns 0 for a missing key, so presence is checked first to throw instead of
      // silently yielding 0.
      if (bundle.containsKey("font_size_min_value")) {
        __fontSizeMinValue = bundle.getInt("font_size_min_value")
      } else {
        throw IllegalArgumentException("Required argument \"font_size_min_value\" is missing and does not have an android:defaultValue")
      }
      val __brightnessCurrentValue : Int
      if (bundle.containsKey("brightness_current_value")) {
        __brightnessCurrentValue = bundle.getInt("brightness_current_value")
      } else {
        throw IllegalArgumentException("Required argument \"brightness_current_value\" is missing and does not have an android:defaultValue")
      }
      val __fontSizeMaxValue : Int
      if (bundle.containsKey("font_size_max_value")) {
        __fontSizeMaxValue = bundle.getInt("font_size_max_value")
      } else {
        throw IllegalArgumentException("Required argument \"font_size_max_value\" is missing and does not have an android:defaultValue")
      }
      return SettingsFragmentArgs(__fontSizeMinValue, __brightnessCurrentValue, __fontSizeMaxValue)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SettingsFragmentArgs {
      // Nullable because the handle's get is untyped; a key present with a null value is rejected
      // separately from a missing key.
      val __fontSizeMinValue : Int?
      if (savedStateHandle.contains("font_size_min_value")) {
        __fontSizeMinValue = savedStateHandle["font_size_min_value"]
        if (__fontSizeMinValue == null) {
          throw IllegalArgumentException("Argument \"font_size_min_value\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"font_size_min_value\" is missing and does not have an android:defaultValue")
      }
      val __brightnessCurrentValue : Int?
      if (savedStateHandle.contains("brightness_current_value")) {
        __brightnessCurrentValue = savedStateHandle["brightness_current_value"]
        if (__brightnessCurrentValue == null) {
          throw IllegalArgumentException("Argument \"brightness_current_value\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"brightness_current_value\" is missing and does not have an android:defaultValue")
      }
      val __fontSizeMaxValue : Int?
      if (savedStateHandle.contains("font_size_max_value")) {
        __fontSizeMaxValue = savedStateHandle["font_size_max_value"]
        if (__fontSizeMaxValue == null) {
          throw IllegalArgumentException("Argument \"font_size_max_value\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"font_size_max_value\" is missing and does not have an android:defaultValue")
      }
      // By this point all three locals are non-null, so smart casts allow passing them as Int.
      return SettingsFragmentArgs(__fontSizeMinValue, __brightnessCurrentValue, __fontSizeMaxValue)
    }
  }
}
