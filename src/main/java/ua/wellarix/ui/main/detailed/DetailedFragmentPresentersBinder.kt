/*
 * Connects the fragment's presenter property to Moxy. A single field tagged "presenter" gets its
 * instance from the fragment's providesPresenter, and bind stores it back on the fragment.
 */
package ua.wellarix.ui.main.detailed

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `DetailedFragment$$PresentersBinder` : moxy.PresenterBinder<DetailedFragment>() {

    override fun getPresenterFields(): List<PresenterField<in DetailedFragment>> {
        return listOf(PresenterBinder())
    }

    inner class PresenterBinder :
        PresenterField<DetailedFragment>("presenter", null, DetailedPresenter::class.java) {

        override fun bind(
            target: DetailedFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy hands over a presenter that is not a
            // DetailedPresenter.
            target.presenter = presenter as DetailedPresenter
        }

        override fun providePresenter(fragment: DetailedFragment): MvpPresenter<*> {
            return fragment.providesPresenter()
        }

    }
}
