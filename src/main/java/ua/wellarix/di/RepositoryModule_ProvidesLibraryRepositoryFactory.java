/*
 * Creates LibraryRepository objects by resolving a WellarixApi from its provider and passing it to
 * RepositoryModule. Both get() and the static provides method end in the same null-checked module
 * call.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.domain.repository.remote.LibraryRepository;

/**
 * Factory for LibraryRepository over WellarixApi; unscoped, so every get() calls the module again.
 */
@DaggerGenerated
public final class RepositoryModule_ProvidesLibraryRepositoryFactory implements Factory<LibraryRepository> {
  private final RepositoryModule module;

  /**
   * The same WellarixApi type that the book and bookmark repository factories take, each through
   * its own provider reference.
   */
  private final Provider<WellarixApi> wellarixApiProvider;

  public RepositoryModule_ProvidesLibraryRepositoryFactory(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    this.module = module;
    this.wellarixApiProvider = wellarixApiProvider;
  }

  @Override
  public LibraryRepository get() {
    return providesLibraryRepository(module, wellarixApiProvider.get());
  }

  public static RepositoryModule_ProvidesLibraryRepositoryFactory create(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    return new RepositoryModule_ProvidesLibraryRepositoryFactory(module, wellarixApiProvider);
  }

  public static LibraryRepository providesLibraryRepository(RepositoryModule instance,
      WellarixApi api) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing library repository fails when it is created.
    return Preconditions.checkNotNullFromProvides(instance.providesLibraryRepository(api));
  }
}
