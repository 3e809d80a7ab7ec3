/*
 * Lets Moxy create and set UserBooksListerFragment's presenter property. The binder reports a
 * single field. Moxy gets the presenter through that field's providePresenter, then passes it to
 * bind for assignment.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `UserBooksListerFragment$$PresentersBinder` :
    moxy.PresenterBinder<UserBooksListerFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in UserBooksListerFragment>> {
    // Capacity 1 matches the single field added below, and each call builds a new list.
    val list = ArrayList<PresenterField<in UserBooksListerFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<UserBooksListerFragment>("presenter", null,
      UserBooksListerPresenter::class.java) {
    public override fun bind(target: UserBooksListerFragment, presenter: MvpPresenter<*>) {
      // This unchecked cast throws ClassCastException if bind receives a presenter of any other
      // class.
      target.presenter = presenter as UserBooksListerPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: UserBooksListerFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
