/*
 * Adds the "more" button to the description only when three things hold. The description view must
 * show more than 10 lines, the text must be non-empty, and the presenter must report the button
 * not yet clicked.
 */
package ua.wellarix.ui.main.detailed

import android.view.View

class DetailedFragmentShowDescriptionPreviewDoOnPreDraw1(
    view: View,
    private val fragment: DetailedFragment,
    private val description: String
) : Runnable {

    override fun run() {
        if (fragment.binding.tvDescription.lineCount > 10 &&
            description.isNotEmpty() &&
            !fragment.presenter.isDescriptionMoreBtnClicked()) {
            fragment.addDescriptionMoreButton(description)
        }
    }
}
