/*
 * Tells Moxy how to fill PurchasedBooksNoticeFragment's presenter field: getPresenterFields
 * returns a single PresenterBinder, whose providePresenter takes the instance from the fragment's
 * providesPresenter and whose bind stores an instance in the fragment's presenter field.
 */
package ua.wellarix.ui.main.userbooks.notice

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `PurchasedBooksNoticeFragment$$PresentersBinder` :
    moxy.PresenterBinder<PurchasedBooksNoticeFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in PurchasedBooksNoticeFragment>> {
    // Capacity 1 holds the single presenter field.
    val list = ArrayList<PresenterField<in PurchasedBooksNoticeFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<PurchasedBooksNoticeFragment>("presenter", null,
      PurchasedBooksNoticePresenter::class.java) {
    public override fun bind(target: PurchasedBooksNoticeFragment, presenter: MvpPresenter<*>) {
      // A presenter of any type other than PurchasedBooksNoticePresenter makes this cast throw
      // ClassCastException.
      target.presenter = presenter as PurchasedBooksNoticePresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: PurchasedBooksNoticeFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
