/*
 * Provides the argument-free settings-to-font navigation action; the private constructor leaves
 * only the companion usable.
 */
package ua.wellarix.mobile.reader.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import ua.wellarix.mobile.reader.R

class SettingsFragmentDirections private constructor() {
  companion object {
    fun settingsToFont(): NavDirections = ActionOnlyNavDirections(R.id.settingsToFont)
  }
}
