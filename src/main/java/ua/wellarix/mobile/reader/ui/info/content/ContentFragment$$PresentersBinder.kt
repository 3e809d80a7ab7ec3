/*
 * Lets Moxy create and attach ContentFragment's presenter. It lists one presenter field, gets the
 * instance from the fragment's providesPresenter and assigns it to the fragment's presenter
 * property.
 */
package ua.wellarix.mobile.reader.ui.info.content

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Moxy binder for the presenter field of ContentFragment

class `ContentFragment$$PresentersBinder`
    : moxy.PresenterBinder<ContentFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ContentFragment>> {
        val presenters = ArrayList<PresenterField<in ContentFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ContentFragment>(
            "presenter",
            null,
            ContentPresenter::class.java
    ) {
        override fun bind(target: ContentFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter below always returns a ContentPresenter.
            target.presenter = presenter as ContentPresenter
        }

        override fun providePresenter(delegateView: ContentFragment): MvpPresenter<*> = delegateView.providesPresenter()
    }
}
