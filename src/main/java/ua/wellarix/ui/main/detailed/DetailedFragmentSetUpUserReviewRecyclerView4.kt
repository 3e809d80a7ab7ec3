/*
 * A string callback that accepts a value and performs no action.
 */
package ua.wellarix.ui.main.detailed

internal object DetailedFragmentSetUpUserReviewRecyclerView4 : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
