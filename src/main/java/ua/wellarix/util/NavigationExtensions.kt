/*
 * These are null-tolerant wrappers around the Navigation UI setup helpers. Each calls the library
 * function through an import alias only when a controller is present, and does nothing when it is
 * null.
 */
package ua.wellarix.util

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController as navSetupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController as navSetupWithNavController
import com.google.android.material.navigation.NavigationBarView

fun AppCompatActivity.setupActionBarWithNavController(
    navController: NavController?,
    configuration: AppBarConfiguration
) {
    navController?.let {
        // The aliased name keeps this call on the library function rather than on this same-named
        // extension.
        this.navSetupActionBarWithNavController(it, configuration)
    }
}

fun NavigationBarView.setupWithNavController(navController: NavController?) {
    navController?.let {
        this.navSetupWithNavController(it)
    }
}
