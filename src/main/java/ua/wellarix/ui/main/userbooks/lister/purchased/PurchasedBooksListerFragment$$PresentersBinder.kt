/*
 * Tells Moxy how to fill PurchasedBooksListerFragment.presenter: getPresenterFields hands over one
 * field binder, whose providePresenter asks the fragment for the presenter and whose bind assigns
 * it back to the fragment.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `PurchasedBooksListerFragment$$PresentersBinder` :
    moxy.PresenterBinder<PurchasedBooksListerFragment>() {
  /**
   * Builds a new list on every call.
   */
  override fun getPresenterFields(): MutableList<PresenterField<in PurchasedBooksListerFragment>> {
    // Capacity 1 holds the single presenter field.
    val list = ArrayList<PresenterField<in PurchasedBooksListerFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<PurchasedBooksListerFragment>("presenter", null,
      PurchasedBooksListerPresenter::class.java) {
    public override fun bind(target: PurchasedBooksListerFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes any other presenter type.
      target.presenter = presenter as PurchasedBooksListerPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: PurchasedBooksListerFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
