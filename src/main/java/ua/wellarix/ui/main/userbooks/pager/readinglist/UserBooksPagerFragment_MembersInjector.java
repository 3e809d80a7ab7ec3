/*
 * Gives a UserBooksPagerFragment its UserBooksPagerPresenter. The static create wraps a presenter
 * provider, and on each injectMembers call one presenter is taken from that provider and written
 * into the fragment's presenter field by injectPresenter.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserBooksPagerFragment_MembersInjector implements MembersInjector<UserBooksPagerFragment> {
  private final Provider<UserBooksPagerPresenter> presenterProvider;

  public UserBooksPagerFragment_MembersInjector(
      Provider<UserBooksPagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserBooksPagerFragment> create(
      Provider<UserBooksPagerPresenter> presenterProvider) {
    return new UserBooksPagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserBooksPagerFragment instance) {
    // The provider is queried on every injection instead of once in the constructor.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment.presenter")
  public static void injectPresenter(UserBooksPagerFragment instance,
      UserBooksPagerPresenter presenter) {
    // Assigns the field directly, so it must remain reachable from this package.
    instance.presenter = presenter;
  }
}
