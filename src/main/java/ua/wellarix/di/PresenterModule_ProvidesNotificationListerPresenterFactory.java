/*
 * Produces NotificationListerPresenter objects from a UserInteractor. get resolves the interactor
 * through its provider and calls the static providesNotificationListerPresenter, which forwards to
 * the PresenterModule and rejects a null result. Nothing is cached, so each get call returns
 * whatever the module builds for that call.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.notification.lister.NotificationListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesNotificationListerPresenterFactory implements Factory<NotificationListerPresenter> {
  private final PresenterModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Keeps the provider unresolved; the interactor is fetched only inside get.
   */
  public PresenterModule_ProvidesNotificationListerPresenterFactory(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public NotificationListerPresenter get() {
    // Each invocation asks the provider again and calls the module again.
    return providesNotificationListerPresenter(module, userInteractorProvider.get());
  }

  public static PresenterModule_ProvidesNotificationListerPresenterFactory create(
      PresenterModule module, Provider<UserInteractor> userInteractorProvider) {
    return new PresenterModule_ProvidesNotificationListerPresenterFactory(module, userInteractorProvider);
  }

  public static NotificationListerPresenter providesNotificationListerPresenter(
      PresenterModule instance, UserInteractor userInteractor) {
    // A null from the module surfaces as a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.providesNotificationListerPresenter(userInteractor));
  }
}
