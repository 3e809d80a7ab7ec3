/*
 * Tells Moxy about SignInFragment's single presenter field. bind stores a presenter into the
 * fragment, and providePresenter obtains one through providesPresenter, so the navigation flag is
 * applied first.
 */
package ua.wellarix.mobile.auth.signin

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SignInFragment$$PresentersBinder` : PresenterBinder<SignInFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in SignInFragment>> {
        return mutableListOf(
            object :
                PresenterField<SignInFragment>("presenter", null, SignInPresenter::class.java) {
                override fun bind(target: SignInFragment, presenter: MvpPresenter<*>) {
                    // The cast throws ClassCastException if Moxy supplies a presenter of another
                    // type.
                    target.presenter = presenter as SignInPresenter
                }

                override fun providePresenter(target: SignInFragment): MvpPresenter<*> {
                    return target.providesPresenter()
                }
            }
        )
    }
}
