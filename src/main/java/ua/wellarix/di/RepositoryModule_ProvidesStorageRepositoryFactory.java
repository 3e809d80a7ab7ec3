/*
 * Supplies a StorageRepository from an Android Context. get() takes the Context from its provider
 * and passes it, with the stored RepositoryModule, to the static providesStorageRepository, which
 * calls the module and checks the result.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.repository.local.StorageRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesStorageRepositoryFactory implements Factory<StorageRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesStorageRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public StorageRepository get() {
    // The Context is fetched anew on each call, so the repository is built from whatever Context
    // the provider returns at that moment.
    return providesStorageRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesStorageRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesStorageRepositoryFactory(module, contextProvider);
  }

  public static StorageRepository providesStorageRepository(RepositoryModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesStorageRepository(context));
  }
}
