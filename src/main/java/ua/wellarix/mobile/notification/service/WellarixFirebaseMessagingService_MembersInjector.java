/*
 * Sets the userInteractor field of a WellarixFirebaseMessagingService from a stored provider.
 * injectMembers fetches one value from the provider per call and passes it to the static
 * injectUserInteractor. That method assigns the field directly, so the field cannot be private if
 * this class is to reach it.
 */
package ua.wellarix.mobile.notification.service;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class WellarixFirebaseMessagingService_MembersInjector implements MembersInjector<WellarixFirebaseMessagingService> {
  private final Provider<UserInteractor> userInteractorProvider;

  public WellarixFirebaseMessagingService_MembersInjector(
      Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<WellarixFirebaseMessagingService> create(
      Provider<UserInteractor> userInteractorProvider) {
    return new WellarixFirebaseMessagingService_MembersInjector(userInteractorProvider);}

  @Override
  public void injectMembers(WellarixFirebaseMessagingService instance) {
    // Each call reads the provider again; the injector keeps no UserInteractor of its own.
    injectUserInteractor(instance, userInteractorProvider.get());}

  @InjectedFieldSignature("ua.wellarix.mobile.notification.service.WellarixFirebaseMessagingService.userInteractor")
  public static void injectUserInteractor(WellarixFirebaseMessagingService instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;}
}
