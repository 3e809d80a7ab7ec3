/*
 * Fills LibraryListerFragment's presenter field from a LibraryListerPresenter provider.
 * injectMembers pulls an instance and passes it to the static injectPresenter, which writes the
 * field directly. Because it writes directly, the field must be reachable within this package.
 */
package ua.wellarix.ui.main.library.lister;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LibraryListerFragment_MembersInjector implements MembersInjector<LibraryListerFragment> {
  private final Provider<LibraryListerPresenter> presenterProvider;

  public LibraryListerFragment_MembersInjector(
      Provider<LibraryListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryListerFragment> create(
      Provider<LibraryListerPresenter> presenterProvider) {
    return new LibraryListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryListerFragment instance) {
    // The provider is queried on every injection, so injecting again replaces the field with
    // whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.library.lister.LibraryListerFragment.presenter")
  public static void injectPresenter(LibraryListerFragment instance,
      LibraryListerPresenter presenter) {
    instance.presenter = presenter;
  }
}
