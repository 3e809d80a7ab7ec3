/*
 * Supplies a LibraryInteractor by taking a LibraryRepository from its provider and passing it to
 * InteractorModule.providesLibraryInteractor. The instance method get() does this lookup on every
 * call. The static method lets a caller that already holds a repository skip the provider.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.LibraryInteractor;
import ua.wellarix.mobile.domain.repository.remote.LibraryRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesLibraryInteractorFactory implements Factory<LibraryInteractor> {
  private final InteractorModule module;

  private final Provider<LibraryRepository> libraryRepositoryProvider;

  public InteractorModule_ProvidesLibraryInteractorFactory(InteractorModule module,
      Provider<LibraryRepository> libraryRepositoryProvider) {
    this.module = module;
    this.libraryRepositoryProvider = libraryRepositoryProvider;
  }

  @Override
  public LibraryInteractor get() {
    // The repository is fetched again on each call and nothing is cached here, so whether the same
    // interactor comes back depends on the module method and the provider.
    return providesLibraryInteractor(module, libraryRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesLibraryInteractorFactory create(
      InteractorModule module, Provider<LibraryRepository> libraryRepositoryProvider) {
    return new InteractorModule_ProvidesLibraryInteractorFactory(module, libraryRepositoryProvider);
  }

  public static LibraryInteractor providesLibraryInteractor(InteractorModule instance,
      LibraryRepository libraryRepository) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.providesLibraryInteractor(libraryRepository));
  }
}
