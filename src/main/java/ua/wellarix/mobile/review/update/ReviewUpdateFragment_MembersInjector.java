/*
 * Injects the presenter field of a ReviewUpdateFragment: injectMembers takes a
 * ReviewUpdatePresenter from the held provider and hands it to the static injectPresenter, which
 * assigns it.
 */
package ua.wellarix.mobile.review.update;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewUpdateFragment_MembersInjector implements MembersInjector<ReviewUpdateFragment> {
  private final Provider<ReviewUpdatePresenter> presenterProvider;

  public ReviewUpdateFragment_MembersInjector(Provider<ReviewUpdatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReviewUpdateFragment> create(
      Provider<ReviewUpdatePresenter> presenterProvider) {
    return new ReviewUpdateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReviewUpdateFragment instance) {
    // A new get() is made for every injection, so the instance received follows the provider's own
    // scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.review.update.ReviewUpdateFragment.presenter")
  public static void injectPresenter(ReviewUpdateFragment instance,
      ReviewUpdatePresenter presenter) {
    // This overwrites any presenter already held in the field.
    instance.presenter = presenter;
  }
}
