/*
 * Looks up the fragments a ViewPager2 hosts through FragmentStateAdapter's "f" + item id tag,
 * which matches the position only while getItemId keeps its default. findFragment throws if the
 * pager is not inside a fragment.
 */
package ua.wellarix.mobile.base.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.viewpager2.widget.ViewPager2

fun ViewPager2.findCurrentFragment(): Fragment? {
    return findFragment<Fragment>().childFragmentManager.findFragmentByTag("f$currentItem")
}

fun ViewPager2.findFragment(position: Int): Fragment? {
    return findFragment<Fragment>().childFragmentManager.findFragmentByTag("f$position")
}

private const val VIEW_PAGER_FRAGMENT_TAG = "f"
