/*
 * Fills a VerificationFragment's presenter field from a Dagger provider. injectMembers pulls one
 * presenter from the provider and writes it through the static injectPresenter helper, which can
 * also be called on its own with a prepared presenter.
 */
package ua.wellarix.mobile.auth.verification;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  private final Provider<VerificationPresenter> presenterProvider;

  public VerificationFragment_MembersInjector(Provider<VerificationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VerificationFragment> create(
      Provider<VerificationPresenter> presenterProvider) {
    return new VerificationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    // The provider is asked again on every injection, so injecting the same fragment twice
    // replaces its presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.auth.verification.VerificationFragment.presenter")
  public static void injectPresenter(VerificationFragment instance,
      VerificationPresenter presenter) {
    instance.presenter = presenter;
  }
}
