/*
 * Pages through library listings, one page per LibraryPagerType value. Each page is a
 * LibraryListerFragment built from the type at that position plus the library type string passed
 * to this adapter.
 */
package ua.wellarix.ui.main.library.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.library.lister.LibraryListerFragment

class LibraryPagerAdapter(
    fragment: Fragment,
    private val libraryType: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        return LibraryPagerType.values().size
    }

    override fun createFragment(position: Int): Fragment {
        val type = LibraryPagerType.fromPosition(position)

        return LibraryListerFragment.newInstance(type, libraryType)
    }

}
