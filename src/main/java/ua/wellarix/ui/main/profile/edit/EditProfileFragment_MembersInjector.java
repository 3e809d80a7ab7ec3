/*
 * Sets the presenter field of an EditProfileFragment. create wraps a presenter provider in a new
 * injector, and injectMembers takes one presenter from that provider per call and passes it to
 * injectPresenter, which assigns the field directly.
 */
package ua.wellarix.ui.main.profile.edit;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class EditProfileFragment_MembersInjector implements MembersInjector<EditProfileFragment> {
  private final Provider<EditProfilePresenter> presenterProvider;

  public EditProfileFragment_MembersInjector(Provider<EditProfilePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditProfileFragment> create(
      Provider<EditProfilePresenter> presenterProvider) {
    return new EditProfileFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditProfileFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.profile.edit.EditProfileFragment.presenter")
  public static void injectPresenter(EditProfileFragment instance, EditProfilePresenter presenter) {
    // This assignment from another class only compiles while the field stays non-private and
    // visible in this package.
    instance.presenter = presenter;
  }
}
