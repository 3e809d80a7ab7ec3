/*
 * Supplies a RemoteConfigRepository built around a FirebaseRemoteConfig instance. get() pulls the
 * config from its provider and passes it, with the stored RepositoryModule, to the static
 * providesRemoteConfigRepository, which is where the module is called and the result is checked
 * for null.
 */
package ua.wellarix.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.repository.remote.RemoteConfigRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesRemoteConfigRepositoryFactory implements Factory<RemoteConfigRepository> {
  private final RepositoryModule module;

  private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  public RepositoryModule_ProvidesRemoteConfigRepositoryFactory(RepositoryModule module,
      Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    this.module = module;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigRepository get() {
    // Each call asks the provider again and has the module build again, so two calls may give two
    // different repositories unless the module or provider reuses objects.
    return providesRemoteConfigRepository(module, remoteConfigProvider.get());
  }

  public static RepositoryModule_ProvidesRemoteConfigRepositoryFactory create(
      RepositoryModule module, Provider<FirebaseRemoteConfig> remoteConfigProvider) {
    return new RepositoryModule_ProvidesRemoteConfigRepositoryFactory(module, remoteConfigProvider);
  }

  public static RemoteConfigRepository providesRemoteConfigRepository(RepositoryModule instance,
      FirebaseRemoteConfig remoteConfig) {
    // A null from the module becomes a NullPointerException rather than a returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfigRepository(remoteConfig));
  }
}
