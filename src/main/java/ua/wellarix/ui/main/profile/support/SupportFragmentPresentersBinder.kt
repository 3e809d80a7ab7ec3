/*
 * Binds SupportFragment's single presenter field. providePresenter asks the fragment for its
 * injected instance through providesPresenter. bind then casts the instance back and assigns it to
 * target.presenter.
 */
package ua.wellarix.ui.main.profile.support

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SupportFragment$$PresentersBinder` : moxy.PresenterBinder<SupportFragment>() {

    override fun getPresenterFields(): List<PresenterField<in SupportFragment>> = mutableListOf(
        PresenterBinder()
    )

    inner class PresenterBinder:
        PresenterField<SupportFragment>("presenter", null, SupportPresenter::class.java) {

        override fun bind(target: SupportFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the supplied presenter is not a SupportPresenter.
            target.presenter = presenter as SupportPresenter
        }

        override fun providePresenter(delegateTarget: SupportFragment): MvpPresenter<*> {
            return delegateTarget.providesPresenter()
        }
    }

}
