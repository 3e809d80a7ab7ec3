/*
 * Connects Moxy to SearchListerFragment's one presenter field, named "presenter": providePresenter
 * gets the instance through the fragment's providesPresenter, and bind writes the instance Moxy
 * passes back into that field.
 */
package ua.wellarix.ui.main.search.lister

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SearchListerFragment$$PresentersBinder` : moxy.PresenterBinder<SearchListerFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SearchListerFragment>> {
        val presenterFields: MutableList<PresenterField<in SearchListerFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<SearchListerFragment>(
        "presenter",
        null,
        SearchListerPresenter::class.java
    ) {

        override fun bind(target: SearchListerFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this field is declared with SearchListerPresenter's class.
            target.presenter = presenter as SearchListerPresenter
        }

        override fun providePresenter(target: SearchListerFragment): MvpPresenter<*> {
            return target.providesPresenter()
        }
    }
}
