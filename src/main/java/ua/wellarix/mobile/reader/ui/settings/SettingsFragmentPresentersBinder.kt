/*
 * Lets Moxy create and attach SettingsFragment's presenter. It declares one presenter field, gets
 * the instance from providesPresenter and writes it back into the fragment.
 */
package ua.wellarix.mobile.reader.ui.settings

// @formatter:off

class `SettingsFragment$$PresentersBinder` : moxy.PresenterBinder<ua.wellarix.mobile.reader.ui.settings.SettingsFragment>() {

    override fun getPresenterFields() : kotlin.collections.MutableList<moxy.presenter.PresenterField<in ua.wellarix.mobile.reader.ui.settings.SettingsFragment>> {
        // A single entry, so Moxy manages exactly one presenter for this fragment.
        return kotlin.collections.mutableListOf(PresenterBinder())
    }

    inner class PresenterBinder: moxy.presenter.PresenterField<ua.wellarix.mobile.reader.ui.settings.SettingsFragment>(
        "presenter",
        null,
        ua.wellarix.mobile.reader.ui.settings.SettingsPresenter::class.java
    ) {

        /**
         * Creation is left to the fragment so that the Hilt-injected, already configured instance
         * is used.
         */
        override fun providePresenter(delegateTag: ua.wellarix.mobile.reader.ui.settings.SettingsFragment): moxy.MvpPresenter<*> {
            return delegateTag.providesPresenter()
        }

        /**
         * The cast expects a SettingsPresenter; any other type throws ClassCastException.
         */
        override fun bind(delegateTag: ua.wellarix.mobile.reader.ui.settings.SettingsFragment, presenter: moxy.MvpPresenter<*>) {
            delegateTag.presenter = presenter as ua.wellarix.mobile.reader.ui.settings.SettingsPresenter
        }
    }
}
