/*
 * Supplies the fragment's arguments bundle when invoked. It throws IllegalStateException if the
 * fragment has no arguments set.
 */
package ua.wellarix.ui.main.detailed

import android.os.Bundle
import androidx.fragment.app.Fragment

class DetailedFragmentSpecialNavArgs(private val fragment: Fragment) : () -> Bundle {

    override fun invoke(): Bundle {
        return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
