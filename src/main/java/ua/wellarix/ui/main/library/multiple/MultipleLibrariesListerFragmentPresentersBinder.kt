/*
 * Tells Moxy that MultipleLibrariesListerFragment has one presenter field, named presenter, of
 * type MultipleLibrariesListerPresenter. Moxy obtains the instance through the fragment's
 * providesPresenter and then writes it back into that field through bind.
 */
package ua.wellarix.ui.main.library.multiple

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `MultipleLibrariesListerFragment$$PresentersBinder` : moxy.PresenterBinder<MultipleLibrariesListerFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in MultipleLibrariesListerFragment>> =
        mutableListOf<PresenterField<in MultipleLibrariesListerFragment>>(PresenterBinder())
    inner class PresenterBinder : PresenterField<MultipleLibrariesListerFragment>(
        "presenter", null,
        MultipleLibrariesListerPresenter::class.java
    ) {
        override fun bind(`object`: MultipleLibrariesListerFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            `object`.presenter = presenter as MultipleLibrariesListerPresenter
        }

        override fun providePresenter(`object`: MultipleLibrariesListerFragment): MvpPresenter<*> {
            return `object`.providesPresenter()
        }
    }
}
