/*
 * Assigns a ProfileFragment's presenter from a Dagger provider. On each call, injectMembers gets a
 * presenter from the provider and hands it to the static injectPresenter, which writes the field
 * directly.
 */
package ua.wellarix.ui.main.profile;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider) {
    super();
    this.presenterProvider = presenterProvider;
  }

  @Override  // dagger.MembersInjector
  public void injectMembers(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<ProfileFragment> create(Provider<ProfilePresenter> presenterProvider) {
    return new ProfileFragment_MembersInjector(presenterProvider);
  }

  /**
   * Because the assignment is direct, presenter cannot be private. The annotation tells Dagger
   * which field this method fills.
   */
  @InjectedFieldSignature(value="ua.wellarix.ui.main.profile.ProfileFragment.presenter")
  public static void injectPresenter(ProfileFragment instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
