/*
 * Tells Moxy which presenter field VerificationFragment has and how to fill it: getPresenterFields
 * returns one PresenterField, whose providePresenter supplies the instance and whose bind stores
 * it in the fragment's presenter property.
 */
package ua.wellarix.mobile.auth.verification

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `VerificationFragment$$PresentersBinder` :
    moxy.PresenterBinder<VerificationFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in VerificationFragment>> {
    // Sized for the single presenter field.
    val list = ArrayList<PresenterField<in VerificationFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<VerificationFragment>("presenter", null,
      VerificationPresenter::class.java) {
    public override fun bind(target: VerificationFragment, presenter: MvpPresenter<*>) {
      // The cast throws if any other presenter type arrives here.
      target.presenter = presenter as VerificationPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: VerificationFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
