/*
 * Connects WebFragment's presenter field to Moxy. It lists one field, whose providePresenter asks
 * the fragment for the instance and whose bind writes it back into target.presenter.
 */
package ua.wellarix.mobile.web

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `WebFragment$$PresentersBinder` : moxy.PresenterBinder<WebFragment>() {

    override fun getPresenterFields(): List<PresenterField<in WebFragment>> {
        return listOf(
            PresenterBinder()
        )
    }

    inner class PresenterBinder : PresenterField<WebFragment>("presenter", null, WebPresenter::class.java) {
        override fun bind(target: WebFragment, presenter: MvpPresenter<*>) {
            // The cast matches the WebPresenter class given to PresenterField above.
            target.presenter = presenter as WebPresenter
        }

        override fun providePresenter(delegateProvider: WebFragment): MvpPresenter<*> {
            return delegateProvider.providesPresenter()
        }
    }
}
