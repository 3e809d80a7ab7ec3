/*
 * Produces EditProfilePresenter objects from three providers: a user interactor, a mapper from
 * User to UserEntity, and a mapper from UserUpdateEntity to UserUpdate. The constructor and create
 * only store the providers. get reads each provider once and forwards the values to newInstance,
 * which runs the presenter constructor. Because of this, each call to get yields a new presenter
 * object, while the interactor and mappers it receives are whatever their providers return.
 */
package ua.wellarix.ui.main.profile.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.request.UserUpdate;
import ua.wellarix.mobile.domain.entity.response.User;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.profile.entity.UserEntity;
import ua.wellarix.ui.main.profile.entity.UserUpdateEntity;

@DaggerGenerated
public final class EditProfilePresenter_Factory implements Factory<EditProfilePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The ? super User bound accepts any function that takes a User, or one of its supertypes, and
   * yields a UserEntity.
   */
  private final Provider<Function1<? super User, UserEntity>> mapUserPresentationDtoProvider;

  private final Provider<Function1<? super UserUpdateEntity, UserUpdate>> mapUserUpdateDtoProvider;

  public EditProfilePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super User, UserEntity>> mapUserPresentationDtoProvider,
      Provider<Function1<? super UserUpdateEntity, UserUpdate>> mapUserUpdateDtoProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.mapUserPresentationDtoProvider = mapUserPresentationDtoProvider;
    this.mapUserUpdateDtoProvider = mapUserUpdateDtoProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // Values go in constructor order; the two mappers have different types, so mixing them up
    // fails to compile.
    return newInstance(userInteractorProvider.get(), mapUserPresentationDtoProvider.get(), mapUserUpdateDtoProvider.get());
  }

  public static EditProfilePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super User, UserEntity>> mapUserPresentationDtoProvider,
      Provider<Function1<? super UserUpdateEntity, UserUpdate>> mapUserUpdateDtoProvider) {
    return new EditProfilePresenter_Factory(userInteractorProvider, mapUserPresentationDtoProvider, mapUserUpdateDtoProvider);
  }

  public static EditProfilePresenter newInstance(UserInteractor userInteractor,
      Function1<? super User, UserEntity> mapUserPresentationDto,
      Function1<? super UserUpdateEntity, UserUpdate> mapUserUpdateDto) {
    return new EditProfilePresenter(userInteractor, mapUserPresentationDto, mapUserUpdateDto);
  }
}
