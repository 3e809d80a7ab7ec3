/*
 * Sets the presenter field of a UserBooksListerFragment from a stored provider. injectMembers gets
 * one UserBooksListerPresenter and delegates to the static injectPresenter, which assigns it
 * directly. The InjectedFieldSignature annotation names the target field as a fully qualified
 * string.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class UserBooksListerFragment_MembersInjector implements MembersInjector<UserBooksListerFragment> {
  private final Provider<UserBooksListerPresenter> presenterProvider;

  public UserBooksListerFragment_MembersInjector(
      Provider<UserBooksListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserBooksListerFragment> create(
      Provider<UserBooksListerPresenter> presenterProvider) {
    return new UserBooksListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UserBooksListerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerFragment.presenter")
  public static void injectPresenter(UserBooksListerFragment instance,
      UserBooksListerPresenter presenter) {
    // This is a plain assignment with no null check, so whatever the provider returns ends up in
    // the field.
    instance.presenter = presenter;
  }
}
