/*
 * Fills LibraryPagerFragment's presenter field from a LibraryPagerPresenter provider.
 * injectMembers takes one instance from the provider and passes it to the static injectPresenter,
 * which writes the field directly. Because it writes directly, the field must be accessible within
 * this package.
 */
package ua.wellarix.ui.main.library.pager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class LibraryPagerFragment_MembersInjector implements MembersInjector<LibraryPagerFragment> {
  private final Provider<LibraryPagerPresenter> presenterProvider;

  public LibraryPagerFragment_MembersInjector(
      Provider<LibraryPagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LibraryPagerFragment> create(
      Provider<LibraryPagerPresenter> presenterProvider) {
    return new LibraryPagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LibraryPagerFragment instance) {
    // Every injection calls get() again, so the field always holds the provider's most recent
    // result.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.library.pager.LibraryPagerFragment.presenter")
  public static void injectPresenter(LibraryPagerFragment instance,
      LibraryPagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
