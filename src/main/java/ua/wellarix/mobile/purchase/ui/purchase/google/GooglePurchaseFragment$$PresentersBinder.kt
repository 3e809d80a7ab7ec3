/*
 * Tells Moxy that GooglePurchaseFragment has one presenter field. providePresenter asks the
 * fragment itself for the GooglePurchasePresenter, and bind writes the presenter Moxy passes back
 * into the fragment.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `GooglePurchaseFragment$$PresentersBinder` : moxy.PresenterBinder<GooglePurchaseFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GooglePurchaseFragment>> =
        mutableListOf<PresenterField<in GooglePurchaseFragment>>(PresenterBinder())

    inner class PresenterBinder : PresenterField<GooglePurchaseFragment>("presenter", null, GooglePurchasePresenter::class.java) {

        override fun bind(target: GooglePurchaseFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as GooglePurchasePresenter
        }

        // Delegating to the fragment lets its own providesPresenter decide which instance Moxy
        // holds.
        override fun providePresenter(target: GooglePurchaseFragment): MvpPresenter<*> = target.providesPresenter()
    }
}
