/*
 * Provides the StorageInteractor by passing a StorageRepository from its provider to
 * InteractorModule.providesStorageInteractor. Several other factories here take a
 * StorageInteractor provider, and this factory can back that provider.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.repository.local.StorageRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesStorageInteractorFactory implements Factory<StorageInteractor> {
  private final InteractorModule module;

  private final Provider<StorageRepository> storageRepositoryProvider;

  public InteractorModule_ProvidesStorageInteractorFactory(InteractorModule module,
      Provider<StorageRepository> storageRepositoryProvider) {
    this.module = module;
    this.storageRepositoryProvider = storageRepositoryProvider;
  }

  @Override
  public StorageInteractor get() {
    // The repository is looked up again on every call; this class keeps no instance between calls.
    return providesStorageInteractor(module, storageRepositoryProvider.get());
  }

  public static InteractorModule_ProvidesStorageInteractorFactory create(
      InteractorModule module, Provider<StorageRepository> storageRepositoryProvider) {
    return new InteractorModule_ProvidesStorageInteractorFactory(module, storageRepositoryProvider);
  }

  public static StorageInteractor providesStorageInteractor(InteractorModule instance,
      StorageRepository storageRepository) {
    // A null from the module method triggers a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesStorageInteractor(storageRepository));
  }
}
