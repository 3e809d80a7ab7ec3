/*
 * Supplies a UserRepository from a WellarixApi. The constructor and create() only record the
 * module and the api provider. On get(), the api is resolved and passed to the static
 * providesUserRepository, which calls RepositoryModule and rejects a null result.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.domain.repository.remote.UserRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesUserRepositoryFactory implements Factory<UserRepository> {
  private final RepositoryModule module;

  private final Provider<WellarixApi> wellarixApiProvider;

  public RepositoryModule_ProvidesUserRepositoryFactory(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    this.module = module;
    this.wellarixApiProvider = wellarixApiProvider;
  }

  @Override
  public UserRepository get() {
    // Pulls the WellarixApi and calls the module method on every get(). No instance is kept between
    // calls.
    return providesUserRepository(module, wellarixApiProvider.get());
  }

  // Static alternative to the constructor; it takes the same two references and resolves neither
  // of them.
  public static RepositoryModule_ProvidesUserRepositoryFactory create(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    return new RepositoryModule_ProvidesUserRepositoryFactory(module, wellarixApiProvider);
  }

  public static UserRepository providesUserRepository(RepositoryModule instance,
      WellarixApi wellarixApi) {
    // Usable without a factory instance, given a module and an api; a null from the module still
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesUserRepository(wellarixApi));
  }
}
