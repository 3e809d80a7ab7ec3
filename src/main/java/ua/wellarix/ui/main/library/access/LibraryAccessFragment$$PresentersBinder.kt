/*
 * Connects LibraryAccessFragment's presenter field to Moxy. getPresenterFields hands Moxy a single
 * PresenterField, whose providePresenter supplies the instance and whose bind writes it back into
 * the fragment's presenter property.
 */
package ua.wellarix.ui.main.library.access

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `LibraryAccessFragment$$PresentersBinder` :
    moxy.PresenterBinder<LibraryAccessFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in LibraryAccessFragment>> {
    // Capacity 1 matches the single presenter field this fragment declares.
    val list = ArrayList<PresenterField<in LibraryAccessFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<LibraryAccessFragment>("presenter", null,
      LibraryAccessPresenter::class.java) {
    public override fun bind(target: LibraryAccessFragment, presenter: MvpPresenter<*>) {
      // The cast fails if Moxy passes any presenter other than a LibraryAccessPresenter.
      target.presenter = presenter as LibraryAccessPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: LibraryAccessFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
