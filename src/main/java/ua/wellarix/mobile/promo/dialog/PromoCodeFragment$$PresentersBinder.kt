/*
 * Registers the one presenter field of PromoCodeFragment with Moxy. The presenter comes from the
 * fragment's providesPresenter and is stored back in its presenter property through bind.
 */
package ua.wellarix.mobile.promo.dialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PromoCodeFragment$$PresentersBinder` : moxy.PresenterBinder<PromoCodeFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PromoCodeFragment>> =
        arrayListOf(PresenterBinder())

    inner class PresenterBinder :
        PresenterField<PromoCodeFragment>("presenter", null, PromoCodePresenter::class.java) {

        override fun bind(target: PromoCodeFragment, presenter: MvpPresenter<*>) {
            // Any presenter type other than PromoCodePresenter makes this cast throw.
            target.presenter = presenter as PromoCodePresenter
        }

        override fun providePresenter(target: PromoCodeFragment): MvpPresenter<*> =
            target.providesPresenter()
    }
}
