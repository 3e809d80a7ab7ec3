/*
 * Lets Moxy find and fill the fragment's presenter. getPresenterFields returns one field
 * descriptor. Its providePresenter calls the fragment's providesPresenter, and bind stores the
 * result in the fragment's presenter field.
 */
package ua.wellarix.mobile.review.lister

// Binds the injected presenter field of ReviewListerFragment for Moxy.
class `ReviewListerFragment$$PresentersBinder` : moxy.PresenterBinder<ReviewListerFragment>() {
  override fun getPresenterFields(): List<moxy.presenter.PresenterField<in ReviewListerFragment>> {
    return listOf(PresenterBinder())
  }

  inner class PresenterBinder : moxy.presenter.PresenterField<ReviewListerFragment>(
    "presenter",
    null,
    ua.wellarix.mobile.review.lister.ReviewListerPresenter::class.java
  ) {
    override fun bind(target: ReviewListerFragment, presenter: moxy.MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes any other presenter type.
      target.presenter = presenter as ua.wellarix.mobile.review.lister.ReviewListerPresenter
    }

    override fun providePresenter(delegateTarget: ReviewListerFragment): moxy.MvpPresenter<*> {
      return delegateTarget.providesPresenter()
    }
  }
}
