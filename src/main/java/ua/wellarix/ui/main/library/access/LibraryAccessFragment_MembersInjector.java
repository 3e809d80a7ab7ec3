/*
 * Sets the presenter field of a LibraryAccessFragment from a single Provider. injectMembers
 * fetches a value and passes it to the static setter, which writes the field.
 */
package ua.wellarix.ui.main.library.access;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LibraryAccessFragment_MembersInjector implements MembersInjector<LibraryAccessFragment> {
  private final Provider<LibraryAccessPresenter> presenterProvider;

  public LibraryAccessFragment_MembersInjector(Provider<LibraryAccessPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryAccessFragment> create(
      Provider<LibraryAccessPresenter> presenterProvider) {
    return new LibraryAccessFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryAccessFragment instance) {
    // The provider is asked again on every call, so each injection stores whatever it returns at
    // that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.library.access.LibraryAccessFragment.presenter")
  public static void injectPresenter(LibraryAccessFragment instance,
      LibraryAccessPresenter presenter) {
    // Direct field write, so the field cannot be private; a null value is stored without a check.
    instance.presenter = presenter;
  }
}
