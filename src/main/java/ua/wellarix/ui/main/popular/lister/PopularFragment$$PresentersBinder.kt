/*
 * Tells Moxy how to supply and attach the presenter of PopularFragment: a single field entry
 * tagged "presenter" gets its instance from the fragment's own provider method and writes it back
 * into the fragment's presenter property.
 */
package ua.wellarix.ui.main.popular.lister

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public open class `PopularFragment$$PresentersBinder` : moxy.PresenterBinder<PopularFragment>() {
    public override fun getPresenterFields(): MutableList<PresenterField<in PopularFragment>> {
        val presenterFields = ArrayList<PresenterField<in PopularFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    public open inner class PresenterBinder :
        PresenterField<PopularFragment>("presenter", null, PopularPresenter::class.java) {
        public override fun bind(
            fragment: PopularFragment,
            presenter: MvpPresenter<*>,
        ) {
            fragment.presenter = presenter as PopularPresenter
        }

        public override fun providePresenter(fragment: PopularFragment): MvpPresenter<*> {
            // This reads the fragment's lateinit presenter, so Moxy must ask for it only after
            // Hilt has injected the fragment, or the read throws.
            return fragment.providesPresenter()
        }
    }
}
