/*
 * Builds NotificationListerPresenter instances from two providers: one for the user interactor,
 * and one for a function that maps a stored DatabaseUserNotification to a NotificationEntity. get
 * reads both providers and passes their values, in constructor order, to newInstance. newInstance
 * always calls the presenter constructor, so each get yields a new presenter. create gives a
 * factory from providers, and newInstance builds a presenter directly with no providers.
 */
package ua.wellarix.mobile.notification.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.notification.entity.NotificationEntity;

@DaggerGenerated
public final class NotificationListerPresenter_Factory implements Factory<NotificationListerPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The ? super bound lets a mapper written for any supertype of DatabaseUserNotification be
   * supplied here.
   */
  private final Provider<Function1<? super DatabaseUserNotification, NotificationEntity>> mapNotificationDtoProvider;

  public NotificationListerPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super DatabaseUserNotification, NotificationEntity>> mapNotificationDtoProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.mapNotificationDtoProvider = mapNotificationDtoProvider;
  }

  @Override
  public NotificationListerPresenter get() {
    return newInstance(userInteractorProvider.get(), mapNotificationDtoProvider.get());
  }

  public static NotificationListerPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super DatabaseUserNotification, NotificationEntity>> mapNotificationDtoProvider) {
    return new NotificationListerPresenter_Factory(userInteractorProvider, mapNotificationDtoProvider);
  }

  public static NotificationListerPresenter newInstance(UserInteractor userInteractor,
      Function1<? super DatabaseUserNotification, NotificationEntity> mapNotificationDto) {
    return new NotificationListerPresenter(userInteractor, mapNotificationDto);
  }
}
