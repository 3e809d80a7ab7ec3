/*
 * Lets Moxy fill ReviewUpdateFragment's presenter property: getPresenterFields returns one field
 * descriptor, whose providePresenter asks the fragment for an instance and whose bind writes that
 * instance back into the fragment. The binder keeps no state, and each getPresenterFields call
 * builds a new list.
 */
package ua.wellarix.mobile.review.update

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ReviewUpdateFragment$$PresentersBinder` : moxy.PresenterBinder<ReviewUpdateFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReviewUpdateFragment>> {
        val mvpPresenterBinderSet: MutableList<PresenterField<in ReviewUpdateFragment>> = mutableListOf()
        mvpPresenterBinderSet.add(PresenterBinder())
        return mvpPresenterBinderSet
    }

    inner class PresenterBinder : PresenterField<ReviewUpdateFragment>("presenter", null, ReviewUpdatePresenter::class.java) {

        override fun bind(partView: ReviewUpdateFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any presenter other than a
            // ReviewUpdatePresenter.
            partView.presenter = presenter as ReviewUpdatePresenter
        }

        override fun providePresenter(delegateTarget: ReviewUpdateFragment): MvpPresenter<*> {
            // The fragment supplies the instance through its own providesPresenter.
            return delegateTarget.providesPresenter()
        }
    }

}
