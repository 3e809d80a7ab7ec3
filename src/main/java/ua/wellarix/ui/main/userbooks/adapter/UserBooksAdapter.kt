/*
 * Backs a ViewPager2 with three user book lists: reading list, wishlist and purchased. Each page
 * index is mapped through the ReadinglistType enum to the fragment created for it. The page count
 * is taken from the enum's size, so adding an entry adds a page.
 */
package ua.wellarix.ui.main.userbooks.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerFragment
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerFragment
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerFragment

class UserBooksAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        when (ReadinglistType.fromPositionValue(position)) {
            ReadinglistType.READINGLIST ->
                UserBooksListerFragment.newInstance()
            ReadinglistType.WISHLIST ->
                UserWishlistBooksListerFragment.newInstance()
            else -> PurchasedBooksListerFragment.newInstance()

        }

    /**
     * Equals 3 while the enum has three entries, so positions run from 0 to 2.
     */
    override fun getItemCount(): Int = ReadinglistType.values().size

    companion object {
        enum class ReadinglistType(
            val position: Int,
        ) {
            READINGLIST(position = 0),
            WISHLIST(position = 1),
            PURCHASED(position = 2),
            ;

            companion object {
                /**
                 * Scans the entries for a matching position and returns null if none matches, for
                 * example for 5.
                 */
                fun fromPositionValue(positionValue: Int) =
                    values().firstOrNull { it.position == positionValue }
            }
        }
    }
}
