/*
 * Binds MainActivity's presenter for Moxy: getPresenterFields returns a one-entry list whose field
 * descriptor gets a MainPresenter from the activity and stores it in the activity's presenter
 * property. The binder holds no state of its own.
 */
package ua.wellarix.ui.main

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `MainActivity$$PresentersBinder` :
    moxy.PresenterBinder<MainActivity>() {
  override fun getPresenterFields(): MutableList<PresenterField<in MainActivity>> {
    // A capacity of 1 fits the single field added below.
    val list = ArrayList<PresenterField<in MainActivity>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<MainActivity>("presenter", null,
      MainPresenter::class.java) {
    public override fun bind(target: MainActivity, presenter: MvpPresenter<*>) {
      // Any presenter that is not a MainPresenter makes this cast throw ClassCastException.
      target.presenter = presenter as MainPresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: MainActivity): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
