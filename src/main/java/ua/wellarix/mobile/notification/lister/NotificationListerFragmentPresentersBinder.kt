/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns a single binder. Its
 * providePresenter reads the instance from the fragment's providesPresenter, and bind writes a
 * presenter into the fragment's field.
 */
package ua.wellarix.mobile.notification.lister

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `NotificationListerFragment$$PresentersBinder` : moxy.PresenterBinder<NotificationListerFragment>() {
    override fun getPresenterFields(): List<PresenterField<in NotificationListerFragment>> {
        // The initial capacity of 1 matches the one field that is added.
        val presenters =
            java.util.ArrayList<PresenterField<in NotificationListerFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    /**
     * Binds [NotificationListerFragment.presenter] and provides its [NotificationListerPresenter].
     */
    inner class PresenterBinder :
        PresenterField<NotificationListerFragment>(
            "presenter",
            null,
            NotificationListerPresenter::class.java
        ) {
        override fun bind(
            target: NotificationListerFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if Moxy passes any other presenter type.
            target.presenter = presenter as NotificationListerPresenter
        }

        override fun providePresenter(delegateTarget: NotificationListerFragment): MvpPresenter<*> {
            return delegateTarget.providesPresenter()
        }
    }
}
