/*
 * Tells Moxy that the bookmark lister fragment has one presenter field, "presenter": the instance
 * is obtained from the fragment's providesPresenter and then written back into that field.
 */
package ua.wellarix.mobile.bookmark.lister

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `BookmarkListerFragment$$PresentersBinder` :
    moxy.PresenterBinder<BookmarkListerFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in BookmarkListerFragment>> {
    val list = ArrayList<PresenterField<in BookmarkListerFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<BookmarkListerFragment>("presenter", null,
      BookmarkListerPresenter::class.java) {
    public override fun bind(target: BookmarkListerFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as BookmarkListerPresenter
    }

    /**
     * Creation is left to the fragment, which sets the book id on the presenter before returning
     * it.
     */
    public override fun providePresenter(delegateView: BookmarkListerFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
