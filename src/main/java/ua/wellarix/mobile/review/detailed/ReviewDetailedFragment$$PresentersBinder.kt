/*
 * Tells Moxy how to fill ReviewDetailedFragment's one presenter field. getPresenterFields returns
 * one PresenterField: Moxy gets the presenter through its providePresenter, then passes it to
 * bind, which writes it into the fragment.
 */
package ua.wellarix.mobile.review.detailed

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `ReviewDetailedFragment$$PresentersBinder` :
    moxy.PresenterBinder<ReviewDetailedFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in ReviewDetailedFragment>> {
    // Capacity 1 matches the single field added next.
    val list = ArrayList<PresenterField<in ReviewDetailedFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<ReviewDetailedFragment>("presenter", null,
      ReviewDetailedPresenter::class.java) {
    public override fun bind(target: ReviewDetailedFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes anything other than a
      // ReviewDetailedPresenter.
      target.presenter = presenter as ReviewDetailedPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: ReviewDetailedFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
