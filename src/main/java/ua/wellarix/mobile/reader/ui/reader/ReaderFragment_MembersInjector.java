/*
 * Sets the presenter field of a ReaderFragment from a Provider. injectMembers requests a presenter
 * on each call and forwards it to the static injectPresenter. injectPresenter assigns the field
 * directly, so the field must be accessible from this package. create is a static shorthand for
 * the constructor.
 */
package ua.wellarix.mobile.reader.ui.reader;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ReaderFragment_MembersInjector implements MembersInjector<ReaderFragment> {
  private final Provider<ReaderPresenter> presenterProvider;

  public ReaderFragment_MembersInjector(Provider<ReaderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReaderFragment> create(
      Provider<ReaderPresenter> presenterProvider) {
    return new ReaderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReaderFragment instance) {
    // Each injection calls get afresh; the provider's scope decides whether the presenter is new
    // or shared.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.reader.ui.reader.ReaderFragment.presenter")
  public static void injectPresenter(ReaderFragment instance, ReaderPresenter presenter) {
    instance.presenter = presenter;
  }
}
