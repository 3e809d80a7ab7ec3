/*
 * Supplies a ViewPager2 with one page per LibraryPagerType constant. Each page is a
 * CategoryListerFragment for the same category and library type, and its pager type is resolved
 * from the page position through LibraryPagerType.fromPosition.
 */
package ua.wellarix.ui.main.category.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.wellarix.mobile.domain.enums.LibraryPagerType
import ua.wellarix.ui.main.category.lister.CategoryListerFragment

class CategoryAdapter(
    fragment: Fragment,
    private val categoryId: String,
    private val libraryType: String,
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = LibraryPagerType.values().size

    override fun createFragment(position: Int): Fragment = CategoryListerFragment.newInstance(
        pagerType = LibraryPagerType.fromPosition(position),
        libraryType = libraryType,
        categoryId = categoryId,
    )

}
