/*
 * Tells Moxy how to fill PopularFilterFragment's presenter property: the one listed field gets an
 * instance from the fragment's providesPresenter, and bind writes the instance Moxy settles on
 * back into the fragment.
 */
package ua.wellarix.ui.main.popular.filter

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PopularFilterFragment$$PresentersBinder` : moxy.PresenterBinder<PopularFilterFragment>() {
    inner class PresenterBinder :
        PresenterField<PopularFilterFragment>("presenter", null, PopularFilterPresenter::class.java) {
        override fun bind(
            target: PopularFilterFragment,
            presenter: MvpPresenter<*>
        ) {
            // Any presenter of another class throws ClassCastException here.
            target.presenter = presenter as PopularFilterPresenter
        }

        override fun providePresenter(delegateTag: PopularFilterFragment): MvpPresenter<*> = delegateTag.providesPresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in PopularFilterFragment>> =
        arrayListOf<PresenterField<in PopularFilterFragment>>(PresenterBinder())
}
