/*
 * Assembles the UserInteractor from seven dependencies: the remote user, remote config and
 * messaging repositories, the local user and notification repositories, and the storage and auth
 * interactors. Each dependency is kept as a provider and resolved only when get() is called, in
 * constructor order. The static helper then calls InteractorModule.providesUserInteractor with all
 * seven values and throws if the module returns null.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.AuthInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.domain.repository.local.NotificationLocalRepository;
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository;
import ua.wellarix.mobile.domain.repository.remote.MessagingRepository;
import ua.wellarix.mobile.domain.repository.remote.RemoteConfigRepository;
import ua.wellarix.mobile.domain.repository.remote.UserRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesUserInteractorFactory implements Factory<UserInteractor> {
  private final InteractorModule module;

  /**
   * The fields hold providers rather than instances, so constructing this factory builds none of
   * the seven dependencies.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RemoteConfigRepository> remoteConfigRepositoryProvider;

  private final Provider<UserLocalRepository> userLocalRepositoryProvider;

  private final Provider<MessagingRepository> messagingRepositoryProvider;

  private final Provider<NotificationLocalRepository> notificationLocalRepositoryProvider;

  private final Provider<StorageInteractor> storageInteractorProvider;

  /**
   * Resolved last in get(). If an earlier provider throws, the auth interactor is never requested
   * for that call.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  public InteractorModule_ProvidesUserInteractorFactory(InteractorModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<NotificationLocalRepository> notificationLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
    this.userLocalRepositoryProvider = userLocalRepositoryProvider;
    this.messagingRepositoryProvider = messagingRepositoryProvider;
    this.notificationLocalRepositoryProvider = notificationLocalRepositoryProvider;
    this.storageInteractorProvider = storageInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public UserInteractor get() {
    // Seven provider calls per invocation, evaluated left to right in the same order as the
    // fields. Nothing is memoized, so two calls can give two interactors unless the providers or
    // the module share instances.
    return providesUserInteractor(module, userRepositoryProvider.get(), remoteConfigRepositoryProvider.get(), userLocalRepositoryProvider.get(), messagingRepositoryProvider.get(), notificationLocalRepositoryProvider.get(), storageInteractorProvider.get(), authInteractorProvider.get());
  }

  /**
   * Identical to the constructor, for callers that wire the graph through static factory methods.
   */
  public static InteractorModule_ProvidesUserInteractorFactory create(InteractorModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<RemoteConfigRepository> remoteConfigRepositoryProvider,
      Provider<UserLocalRepository> userLocalRepositoryProvider,
      Provider<MessagingRepository> messagingRepositoryProvider,
      Provider<NotificationLocalRepository> notificationLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new InteractorModule_ProvidesUserInteractorFactory(module, userRepositoryProvider, remoteConfigRepositoryProvider, userLocalRepositoryProvider, messagingRepositoryProvider, notificationLocalRepositoryProvider, storageInteractorProvider, authInteractorProvider);
  }

  /**
   * All seven parameter types differ, so a caller cannot pass them in the wrong order without a
   * compile error. A null from the module method raises a NullPointerException.
   */
  public static UserInteractor providesUserInteractor(InteractorModule instance,
      UserRepository userRepository, RemoteConfigRepository remoteConfigRepository,
      UserLocalRepository userLocalRepository, MessagingRepository messagingRepository,
      NotificationLocalRepository notificationLocalRepository,
      StorageInteractor storageInteractor, AuthInteractor authInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserInteractor(userRepository, remoteConfigRepository, userLocalRepository, messagingRepository, notificationLocalRepository, storageInteractor, authInteractor));
  }
}
