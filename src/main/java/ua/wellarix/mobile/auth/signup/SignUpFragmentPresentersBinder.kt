/*
 * Links Moxy to the fragment's single presenter field. providePresenter asks the fragment's
 * providesPresenter for the instance, and bind stores Moxy's instance back in fragment.presenter.
 */
package ua.wellarix.mobile.auth.signup

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `SignUpFragment$$PresentersBinder` : moxy.PresenterBinder<SignUpFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SignUpFragment>> {
        return mutableListOf<PresenterField<in SignUpFragment>>(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<SignUpFragment>("presenter", null, SignUpPresenter::class.java) {
        override fun bind(fragment: SignUpFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type.
            fragment.presenter = presenter as SignUpPresenter
        }

        override fun providePresenter(fragment: SignUpFragment): MvpPresenter<*> {
            return fragment.providesPresenter()
        }
    }

}
