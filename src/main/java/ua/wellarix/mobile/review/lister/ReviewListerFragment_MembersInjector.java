/*
 * Sets the presenter field of a ReviewListerFragment: injectMembers pulls a ReviewListerPresenter
 * from the held provider and passes it to the static injectPresenter, which performs the write.
 */
package ua.wellarix.mobile.review.lister;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewListerFragment_MembersInjector implements MembersInjector<ReviewListerFragment> {
  private final Provider<ReviewListerPresenter> presenterProvider;

  public ReviewListerFragment_MembersInjector(Provider<ReviewListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewListerFragment> create(
      Provider<ReviewListerPresenter> presenterProvider) {
    return new ReviewListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewListerFragment instance) {
    // The provider is queried on each injection and not cached here, so repeated calls may assign
    // a different presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.review.lister.ReviewListerFragment.presenter")
  public static void injectPresenter(ReviewListerFragment instance,
      ReviewListerPresenter presenter) {
    // This is a plain field assignment, so the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
