/*
 * Builds MessagingRepository instances around FirebaseMessaging. get() asks the provider for the
 * messaging client each time and forwards it to RepositoryModule via the static method, which
 * turns a null repository into an exception.
 */
package ua.wellarix.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.repository.remote.MessagingRepository;

@DaggerGenerated
public final class RepositoryModule_ProvidesMessagingRepositoryFactory implements Factory<MessagingRepository> {
  private final RepositoryModule module;

  /**
   * The FirebaseMessaging client comes from a binding outside this factory, so this class does not
   * decide whether one instance is shared.
   */
  private final Provider<FirebaseMessaging> firebaseMessagingProvider;

  public RepositoryModule_ProvidesMessagingRepositoryFactory(RepositoryModule module,
      Provider<FirebaseMessaging> firebaseMessagingProvider) {
    this.module = module;
    this.firebaseMessagingProvider = firebaseMessagingProvider;
  }

  @Override
  public MessagingRepository get() {
    return providesMessagingRepository(module, firebaseMessagingProvider.get());
  }

  public static RepositoryModule_ProvidesMessagingRepositoryFactory create(
      RepositoryModule module, Provider<FirebaseMessaging> firebaseMessagingProvider) {
    return new RepositoryModule_ProvidesMessagingRepositoryFactory(module, firebaseMessagingProvider);
  }

  public static MessagingRepository providesMessagingRepository(RepositoryModule instance,
      FirebaseMessaging firebaseMessaging) {
    // Callers holding a FirebaseMessaging instance can use this static method without the factory,
    // and the non-null check still applies.
    return Preconditions.checkNotNullFromProvides(instance.providesMessagingRepository(firebaseMessaging));
  }
}
