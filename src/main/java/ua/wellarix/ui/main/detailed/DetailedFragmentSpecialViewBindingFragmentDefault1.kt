/*
 * Builds the detailed screen's binding from the fragment's existing root view. requireView throws
 * if the view has not been created yet.
 */
package ua.wellarix.ui.main.detailed

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import ua.wellarix.databinding.FragmentDetailedBinding

class DetailedFragmentSpecialViewBindingFragmentDefault1 : (Fragment) -> ViewBinding {

    override fun invoke(fragment: Fragment) = FragmentDetailedBinding.bind(fragment.requireView())
}
