/*
 * Dagger factory that builds an AuthInteractor from an AuthRepository, a MigrationInteractor and a
 * StorageInteractor by calling InteractorModule.providesAuthInteractor. The constructor and create
 * only store the module and the three providers, and nothing is resolved until get. Each get call
 * asks every provider for its value, then passes the values to the static providesAuthInteractor.
 * That static method also serves callers that already hold the dependencies.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.AuthInteractor;
import ua.wellarix.mobile.domain.interactor.MigrationInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.repository.remote.AuthRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesAuthInteractorFactory implements Factory<AuthInteractor> {
  private final InteractorModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<MigrationInteractor> migrationInteractorProvider;

  private final Provider<StorageInteractor> storageInteractorProvider;

  public InteractorModule_ProvidesAuthInteractorFactory(InteractorModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MigrationInteractor> migrationInteractorProvider,
      Provider<StorageInteractor> storageInteractorProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
    this.migrationInteractorProvider = migrationInteractorProvider;
    this.storageInteractorProvider = storageInteractorProvider;
  }

  @Override
  public AuthInteractor get() {
    // Java evaluates the provider calls left to right, so the repository is resolved before the
    // migration and storage interactors. If one provider throws, the later providers are not
    // called.
    return providesAuthInteractor(module, authRepositoryProvider.get(), migrationInteractorProvider.get(), storageInteractorProvider.get());
  }

  public static InteractorModule_ProvidesAuthInteractorFactory create(InteractorModule module,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<MigrationInteractor> migrationInteractorProvider,
      Provider<StorageInteractor> storageInteractorProvider) {
    return new InteractorModule_ProvidesAuthInteractorFactory(module, authRepositoryProvider, migrationInteractorProvider, storageInteractorProvider);
  }

  public static AuthInteractor providesAuthInteractor(InteractorModule instance,
      AuthRepository authRepository, MigrationInteractor migrationInteractor,
      StorageInteractor storageInteractor) {
    // A null return from the module method becomes a NullPointerException here rather than a null
    // AuthInteractor.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthInteractor(authRepository, migrationInteractor, storageInteractor));
  }
}
