/*
 * Lists for Moxy the one presenter field of EditProfileFragment, tagged "presenter" and typed
 * EditProfilePresenter; Moxy calls providePresenter to obtain an instance and bind to write it
 * into the fragment's presenter property.
 */
package ua.wellarix.ui.main.profile.edit

import moxy.MvpPresenter
import moxy.presenter.PresenterField

public class `EditProfileFragment$$PresentersBinder` :
    moxy.PresenterBinder<EditProfileFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in EditProfileFragment>> {
    // Capacity 1 matches the one field added below.
    val list = ArrayList<PresenterField<in EditProfileFragment>>(1)
    list.add(PresenterBinder())
    return list
  }

  public inner class PresenterBinder :
      PresenterField<EditProfileFragment>("presenter", null,
      EditProfilePresenter::class.java) {
    public override fun bind(target: EditProfileFragment, presenter: MvpPresenter<*>) {
      // Throws ClassCastException if the instance is not an EditProfilePresenter.
      target.presenter = presenter as EditProfilePresenter
    }

    /**
     * Goes through providesPresenter, so Moxy keeps the Hilt-injected instance instead of
     * creating its own.
     */
    public override fun providePresenter(delegateView: EditProfileFragment): MvpPresenter<*> =
        delegateView.providesPresenter()
  }
}
