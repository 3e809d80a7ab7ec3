/*
 * Fills the presenter field of a UserWishlistBooksListerFragment from a Provider of
 * UserWishlistBooksListerPresenter. The static create wraps the provider in an injector, and
 * injectMembers passes each provided presenter to injectPresenter, which assigns the field
 * directly.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserWishlistBooksListerFragment_MembersInjector implements MembersInjector<UserWishlistBooksListerFragment> {
  private final Provider<UserWishlistBooksListerPresenter> presenterProvider;

  public UserWishlistBooksListerFragment_MembersInjector(
      Provider<UserWishlistBooksListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserWishlistBooksListerFragment> create(
      Provider<UserWishlistBooksListerPresenter> presenterProvider) {
    return new UserWishlistBooksListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserWishlistBooksListerFragment instance) {
    // A presenter is requested from the provider on each call, so injecting the same fragment
    // twice replaces its presenter with whatever the provider returns then.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerFragment.presenter")
  public static void injectPresenter(UserWishlistBooksListerFragment instance,
      UserWishlistBooksListerPresenter presenter) {
    // The field is written directly rather than through a setter, so the fragment's presenter
    // field must stay visible to this package.
    instance.presenter = presenter;
  }
}
