/*
 * Tells Moxy how to fill LibraryPagerFragment's presenter: the one field returned by
 * getPresenterFields takes its presenter from the fragment's providesPresenter and then assigns it
 * back to the fragment's presenter property.
 */
package ua.wellarix.ui.main.library.pager

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LibraryPagerFragment$$PresentersBinder` : moxy.PresenterBinder<LibraryPagerFragment>() {
    inner class PresenterBinder : PresenterField<LibraryPagerFragment>(
        "presenter",
        null,
        LibraryPagerPresenter::class.java
    ) {
        override fun bind(target: LibraryPagerFragment, presenter: MvpPresenter<*>) {
            // Relies on Moxy binding the same presenter that providePresenter returned, so the
            // cast holds.
            target.presenter = presenter as LibraryPagerPresenter
        }

        /**
         * The presenter instance comes from the fragment itself, not from a constructor call in
         * this binder.
         */
        override fun providePresenter(delegateTarget: LibraryPagerFragment): MvpPresenter<*> =
            delegateTarget.providesPresenter()
    }

    /**
     * Builds a new one-element list on each call.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in LibraryPagerFragment>> =
        ArrayList<PresenterField<in LibraryPagerFragment>>(1).apply {
            add(PresenterBinder())
        }
}
