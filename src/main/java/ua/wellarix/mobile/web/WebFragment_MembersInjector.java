/*
 * Assigns a WebPresenter to a WebFragment's presenter field: injectMembers takes one from the held
 * provider and delegates to the static injectPresenter.
 */
package ua.wellarix.mobile.web;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebFragment_MembersInjector implements MembersInjector<WebFragment> {
  private final Provider<WebPresenter> presenterProvider;

  public WebFragment_MembersInjector(Provider<WebPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebFragment> create(Provider<WebPresenter> presenterProvider) {
    return new WebFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebFragment instance) {
    // The provider is called once per injection, and this class caches nothing.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.web.WebFragment.presenter")
  public static void injectPresenter(WebFragment instance, WebPresenter presenter) {
    // This is a direct write into a field that this package can see.
    instance.presenter = presenter;
  }
}
