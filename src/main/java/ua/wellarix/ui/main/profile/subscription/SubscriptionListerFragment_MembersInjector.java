/*
 * Sets the presenter field of a SubscriptionListerFragment. create wraps a
 * SubscriptionListerPresenter provider, and each injectMembers call draws one presenter from it
 * and hands it to injectPresenter for a direct field assignment.
 */
package ua.wellarix.ui.main.profile.subscription;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SubscriptionListerFragment_MembersInjector implements MembersInjector<SubscriptionListerFragment> {
  private final Provider<SubscriptionListerPresenter> presenterProvider;

  public SubscriptionListerFragment_MembersInjector(
      Provider<SubscriptionListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SubscriptionListerFragment> create(
      Provider<SubscriptionListerPresenter> presenterProvider) {
    return new SubscriptionListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionListerFragment instance) {
    // Calling injectMembers twice asks the provider twice and replaces the earlier presenter in
    // the field.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.profile.subscription.SubscriptionListerFragment.presenter")
  public static void injectPresenter(SubscriptionListerFragment instance,
      SubscriptionListerPresenter presenter) {
    // Needs the presenter field to be non-private and reachable from this package.
    instance.presenter = presenter;
  }
}
