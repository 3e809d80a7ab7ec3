/*
 * Sets the presenter field of a SupportFragment. create wraps a SupportPresenter provider, and
 * injectMembers pulls one presenter from it per call and gives it to injectPresenter, which
 * assigns the field directly.
 */
package ua.wellarix.ui.main.profile.support;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  private final Provider<SupportPresenter> presenterProvider;

  public SupportFragment_MembersInjector(Provider<SupportPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<SupportPresenter> presenterProvider) {
    return new SupportFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.profile.support.SupportFragment.presenter")
  public static void injectPresenter(SupportFragment instance, SupportPresenter presenter) {
    // Works only while the field is non-private and visible within this package.
    instance.presenter = presenter;
  }
}
