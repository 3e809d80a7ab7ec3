/*
 * Builds ProfilePresenter instances for Dagger from two providers: a UserInteractor, and a
 * function that turns a User into a UserEntity. On every call, get reads both providers and passes
 * their values to newInstance, so each call returns a new presenter.
 */
package ua.wellarix.ui.main.profile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.User;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.profile.entity.UserEntity;

@DaggerGenerated
public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The super wildcard admits a mapper whose input is User or any supertype of it, while the
   * output must be exactly UserEntity.
   */
  private final Provider<Function1<? super User, UserEntity>> mapUserProfilePresentationDtoProvider;

  public ProfilePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super User, UserEntity>> mapUserProfilePresentationDtoProvider) {
    super();
    this.userInteractorProvider = userInteractorProvider;
    this.mapUserProfilePresentationDtoProvider = mapUserProfilePresentationDtoProvider;
  }

  @Override  // javax.inject.Provider
  public ProfilePresenter get() {
    return ProfilePresenter_Factory.newInstance(userInteractorProvider.get(), mapUserProfilePresentationDtoProvider.get());
  }

  public static ProfilePresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super User, UserEntity>> mapUserProfilePresentationDtoProvider) {
    return new ProfilePresenter_Factory(userInteractorProvider, mapUserProfilePresentationDtoProvider);
  }

  /**
   * A static entry that calls the constructor directly, for callers that hold both dependencies
   * without providers.
   */
  public static ProfilePresenter newInstance(UserInteractor userInteractor,
      Function1<? super User, UserEntity> mapUserProfilePresentationDto) {
    return new ProfilePresenter(userInteractor, mapUserProfilePresentationDto);
  }
}
