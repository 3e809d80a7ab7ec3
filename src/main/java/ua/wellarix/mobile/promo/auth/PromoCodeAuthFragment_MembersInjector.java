/*
 * Assigns a PromoCodeAuthPresenter to a PromoCodeAuthFragment: injectMembers calls the Provider
 * once and passes the result to the static injectPresenter, which writes the field directly.
 */
package ua.wellarix.mobile.promo.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PromoCodeAuthFragment_MembersInjector implements MembersInjector<PromoCodeAuthFragment> {
  private final Provider<PromoCodeAuthPresenter> presenterProvider;

  public PromoCodeAuthFragment_MembersInjector(
      Provider<PromoCodeAuthPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoCodeAuthFragment> create(
      Provider<PromoCodeAuthPresenter> presenterProvider) {
    return new PromoCodeAuthFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoCodeAuthFragment instance) {
    // The provider is asked on every call, so repeated injection may replace the fragment's
    // presenter, depending on how its binding is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.promo.auth.PromoCodeAuthFragment.presenter")
  public static void injectPresenter(PromoCodeAuthFragment instance,
      PromoCodeAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
