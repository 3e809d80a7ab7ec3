/*
 * Connects PromoCodeAuthFragment to its presenter for Moxy: a single PresenterField named
 * "presenter" obtains the instance through the fragment's providesPresenter and writes it back
 * into the fragment's presenter property.
 */
package ua.wellarix.mobile.promo.auth

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `PromoCodeAuthFragment$$PresentersBinder` :
    moxy.PresenterBinder<PromoCodeAuthFragment>() {

    inner class PresenterBinder : PresenterField<PromoCodeAuthFragment>("presenter", null, PromoCodeAuthPresenter::class.java) {
        override fun bind(fragment: PromoCodeAuthFragment, presenter: MvpPresenter<*>) {
            // The cast relies on the delivered presenter being a PromoCodeAuthPresenter, the class
            // passed to PresenterField.
            fragment.presenter = presenter as PromoCodeAuthPresenter
        }

        override fun providePresenter(fragment: PromoCodeAuthFragment): MvpPresenter<*> {
            return fragment.providesPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in PromoCodeAuthFragment>> {
        return mutableListOf<PresenterField<in PromoCodeAuthFragment>>().apply {
            add(PresenterBinder())
        }
    }
}
