/*
 * Sets the presenter field of an InfoFragment from a Provider. injectMembers asks the provider for
 * an instance on each call and hands it to the static injectPresenter. injectPresenter writes
 * straight into the field, so that field must be reachable from this package. create is a static
 * shorthand for the constructor.
 */
package ua.wellarix.mobile.reader.ui.info;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final Provider<InfoPresenter> presenterProvider;

  public InfoFragment_MembersInjector(Provider<InfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoFragment> create(
      Provider<InfoPresenter> presenterProvider) {
    return new InfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    // Each injection calls get again; whether that yields a new or shared presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.reader.ui.info.InfoFragment.presenter")
  public static void injectPresenter(InfoFragment instance, InfoPresenter presenter) {
    instance.presenter = presenter;
  }
}
