/*
 * Tells Moxy how to fill ReaderFragment's one presenter field. getPresenterFields hands over a
 * single PresenterField: Moxy gets the presenter through its providePresenter, then passes it to
 * bind, which stores it on the fragment.
 */
package ua.wellarix.mobile.reader.ui.reader

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `ReaderFragment$$PresentersBinder` :
    moxy.PresenterBinder<ReaderFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in ReaderFragment>> {
    val list = ArrayList<PresenterField<in ReaderFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<ReaderFragment>("presenter", null,
      ReaderPresenter::class.java) {
    public override fun bind(target: ReaderFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes anything other than a ReaderPresenter.
      target.presenter = presenter as ReaderPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: ReaderFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
