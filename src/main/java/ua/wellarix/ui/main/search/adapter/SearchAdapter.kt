/*
 * Supplies a ViewPager2 with one search results page per LibraryPagerType constant, each a
 * SearchListerFragment built from the pager type at that position and the shared libraryType
 * string.
 */
package ua.wellarix.ui.main.search.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.search.lister.SearchListerFragment

class SearchAdapter(
    fragment: Fragment,
    private val libraryType: String
) : FragmentStateAdapter(fragment) {

    override fun getItemCount() = LibraryPagerType.values().size

    override fun createFragment(position: Int): Fragment {
        val type = LibraryPagerType.fromPosition(position)
        return SearchListerFragment.newInstance(type, libraryType)
    }
}
