/*
 * Fills the presenter field of a ReviewDetailedFragment: injectMembers asks the held provider for
 * a ReviewDetailedPresenter and passes it to the static injectPresenter, which does the
 * assignment.
 */
package ua.wellarix.mobile.review.detailed;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewDetailedFragment_MembersInjector implements MembersInjector<ReviewDetailedFragment> {
  private final Provider<ReviewDetailedPresenter> presenterProvider;

  public ReviewDetailedFragment_MembersInjector(Provider<ReviewDetailedPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewDetailedFragment> create(
      Provider<ReviewDetailedPresenter> presenterProvider) {
    return new ReviewDetailedFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewDetailedFragment instance) {
    // The provider is asked again on every call, so whether fragments share one presenter depends
    // on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.review.detailed.ReviewDetailedFragment.presenter")
  public static void injectPresenter(ReviewDetailedFragment instance,
      ReviewDetailedPresenter presenter) {
    // This is a direct field write, so the presenter field must stay visible to this package.
    instance.presenter = presenter;
  }
}
