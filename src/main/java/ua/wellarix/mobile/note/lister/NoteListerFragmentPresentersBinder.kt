/*
 * Tells Moxy how to create and attach the single presenter of NoteListerFragment.
 * getPresenterFields returns one field named "presenter", whose providePresenter gets the instance
 * from providesPresenter and whose bind stores it back on the fragment.
 */
package ua.wellarix.mobile.note.lister

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * DO NOT MODIFY
 *
 * Generated class providing installing and access to presenters defined in [NoteListerFragment].
 * */
class `NoteListerFragment$$PresentersBinder` : moxy.PresenterBinder<NoteListerFragment>() {
  inner class PresenterBinder : PresenterField<NoteListerFragment>(
      "presenter",
      null,
      NoteListerPresenter::class.java
  ) {
    override fun bind(target: NoteListerFragment, presenter: MvpPresenter<*>) {
      // The cast holds because providePresenter only returns a NoteListerPresenter.
      target.presenter = presenter as NoteListerPresenter
    }

    override fun providePresenter(target: NoteListerFragment): MvpPresenter<*> =
        target.providesPresenter()
  }

  override fun getPresenterFields(): MutableList<PresenterField<in NoteListerFragment>> {
    val list = ArrayList<PresenterField<in NoteListerFragment>>(1)
    list.add(PresenterBinder())

    return list
  }
}
