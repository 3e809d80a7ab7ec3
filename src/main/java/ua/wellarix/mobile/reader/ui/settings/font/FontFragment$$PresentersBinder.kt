/*
 * Tells Moxy how to fill FontFragment's presenter field: one binder supplies the field name and
 * FontPresenter class, asks the fragment for the instance and assigns it back.
 */
package ua.wellarix.mobile.reader.ui.settings.font

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `FontFragment$$PresentersBinder` : moxy.PresenterBinder<FontFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FontFragment>> {
        return listOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<FontFragment>(
            "presenter",
            null,
            FontPresenter::class.java) {
        override fun bind(target: FontFragment, presenter: MvpPresenter<*>) {
            // Assumes the presenter is a FontPresenter; any other type throws ClassCastException.
            target.presenter = presenter as FontPresenter
        }

        override fun providePresenter(target: FontFragment): MvpPresenter<*> {
            return target.providesPresenter()
        }
    }
}
