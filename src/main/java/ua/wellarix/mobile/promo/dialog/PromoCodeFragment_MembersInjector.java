/*
 * Injects a PromoCodeFragment's presenter field: injectMembers takes one presenter from the
 * provider and assigns it through injectPresenter.
 */
package ua.wellarix.mobile.promo.dialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PromoCodeFragment_MembersInjector implements MembersInjector<PromoCodeFragment> {
  private final Provider<PromoCodePresenter> presenterProvider;

  public PromoCodeFragment_MembersInjector(Provider<PromoCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoCodeFragment> create(
      Provider<PromoCodePresenter> presenterProvider) {
    return new PromoCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoCodeFragment instance) {
    // Calls get on each injection, so whether fragments share a presenter depends on how the
    // provider is bound.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.promo.dialog.PromoCodeFragment.presenter")
  public static void injectPresenter(PromoCodeFragment instance, PromoCodePresenter presenter) {
    // Direct assignment needs the presenter field to be visible within this package, not private.
    instance.presenter = presenter;
  }
}
