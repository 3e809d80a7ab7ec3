/*
 * Produces AuthRepository instances by passing a WellarixAuthApi, taken from its provider at call
 * time, to RepositoryModule.providesAuthRepository. get() and the static providesAuthRepository
 * share one path, so the null check on the module's result applies whichever one is used.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixAuthApi;
import ua.wellarix.mobile.domain.repository.remote.AuthRepository;

/**
 * Factory for AuthRepository backed by WellarixAuthApi; nothing is cached, so each get() calls the
 * module again.
 */
@DaggerGenerated
public final class RepositoryModule_ProvidesAuthRepositoryFactory implements Factory<AuthRepository> {
  private final RepositoryModule module;

  /**
   * The auth API client, distinct from the WellarixApi type that the library, book and bookmark
   * repository factories use.
   */
  private final Provider<WellarixAuthApi> wellarixAuthApiProvider;

  public RepositoryModule_ProvidesAuthRepositoryFactory(RepositoryModule module,
      Provider<WellarixAuthApi> wellarixAuthApiProvider) {
    this.module = module;
    this.wellarixAuthApiProvider = wellarixAuthApiProvider;
  }

  @Override
  public AuthRepository get() {
    return providesAuthRepository(module, wellarixAuthApiProvider.get());
  }

  public static RepositoryModule_ProvidesAuthRepositoryFactory create(RepositoryModule module,
      Provider<WellarixAuthApi> wellarixAuthApiProvider) {
    return new RepositoryModule_ProvidesAuthRepositoryFactory(module, wellarixAuthApiProvider);
  }

  public static AuthRepository providesAuthRepository(RepositoryModule instance,
      WellarixAuthApi api) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null, so a
    // missing repository fails at creation time.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthRepository(api));
  }
}
