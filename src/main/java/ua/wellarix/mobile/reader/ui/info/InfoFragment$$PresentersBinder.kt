/*
 * Gives Moxy the presenter fields of InfoFragment, of which there is one, named presenter and
 * typed InfoPresenter. Its binder gets the instance from the fragment and assigns it back.
 */
package ua.wellarix.mobile.reader.ui.info

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `InfoFragment$$PresentersBinder` : moxy.PresenterBinder<InfoFragment>() {
    override fun getPresenterFields(): List<PresenterField<in InfoFragment>> {
        val presenterBinders = mutableListOf<PresenterField<in InfoFragment>>()

        presenterBinders.add(PresenterBinder())

        return presenterBinders
    }

    inner class PresenterBinder : PresenterField<InfoFragment>(
        "presenter",
        null,
        InfoPresenter::class.java
    ) {
        override fun bind(target: InfoFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy passes a presenter of another type.
            target.presenter = presenter as InfoPresenter
        }

        override fun providePresenter(target: InfoFragment): MvpPresenter<*> = target.providesPresenter()
    }
}
