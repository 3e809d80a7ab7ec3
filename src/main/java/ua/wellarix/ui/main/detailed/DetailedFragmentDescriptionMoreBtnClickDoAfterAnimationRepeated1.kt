/*
 * Passes only the animation's repeat callback on to the presenter's showFullDescription. The start
 * and end callbacks do nothing.
 */
package ua.wellarix.ui.main.detailed

import android.view.animation.Animation

class DetailedFragmentDescriptionMoreBtnClickDoAfterAnimationRepeated1(
    animation: Animation,
    private val fragment: DetailedFragment
    ) : Animation.AnimationListener {

    override fun onAnimationRepeat(p0: Animation?) {
        fragment.presenter.showFullDescription()
    }

    override fun onAnimationEnd(p0: Animation?) {
    }

    override fun onAnimationStart(p0: Animation?) {

    }
}
