/*
 * Tells Moxy how to fill LibraryListerFragment's presenter field. Its single PresenterField
 * creates the presenter through the fragment's providesPresenter and then assigns it to
 * target.presenter.
 */
package ua.wellarix.ui.main.library.lister

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Looked up by name, hence the "$$PresentersBinder" suffix.
class `LibraryListerFragment$$PresentersBinder` : moxy.PresenterBinder<LibraryListerFragment>() {

  override fun getPresenterFields(): List<PresenterField<in LibraryListerFragment>> {
    val presenterFields = ArrayList<PresenterField<in LibraryListerFragment>>(1)
    presenterFields += PresenterBinder()
    return presenterFields
  }

  inner class PresenterBinder : PresenterField<LibraryListerFragment>("presenter", null,
      LibraryListerPresenter::class.java) {

     override fun bind(target: LibraryListerFragment, presenter: MvpPresenter<*>) {
      // Assumes Moxy passes the instance built by providePresenter; any other presenter type fails
      // with ClassCastException.
      target.presenter = presenter as LibraryListerPresenter
    }

     /**
      * Creation goes through the fragment so the presenter gets its library types before first
      * use.
      */
     override fun providePresenter(delegateTarget: LibraryListerFragment) = delegateTarget.providesPresenter()
  }
}
