/*
 * Connects ProfileFragment to its ProfilePresenter for Moxy: the one field takes its instance from
 * the fragment's providesPresenter, and once Moxy settles on an instance, bind stores it in the
 * fragment.
 */
package ua.wellarix.ui.main.profile

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `ProfileFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in ProfileFragment>> =
        mutableListOf<PresenterField<in ProfileFragment>>().apply {
            add(PresenterBinder())
        }

    inner class PresenterBinder : PresenterField<ProfileFragment>(
        "presenter",
        null,
        ProfilePresenter::class.java
    ) {
        override fun bind(delegated: ProfileFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class would throw ClassCastException here.
            delegated.presenter = presenter as ProfilePresenter
        }

        override fun providePresenter(delegated: ProfileFragment): MvpPresenter<*> =
            delegated.providesPresenter()
    }
}
