/*
 * Supplies FileRepository instances built from an Android Context. get() resolves the Context from
 * its provider and calls the module through the static method, which rejects a null result.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.repository.local.FileRepository;

@DaggerGenerated
public final class RepositoryModule_ProvidesFileRepositoryFactory implements Factory<FileRepository> {
  private final RepositoryModule module;

  /**
   * The only dependency; it is resolved per get(), so the factory keeps no Context of its own.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesFileRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FileRepository get() {
    return providesFileRepository(module, contextProvider.get());
  }

  public static RepositoryModule_ProvidesFileRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesFileRepositoryFactory(module, contextProvider);
  }

  public static FileRepository providesFileRepository(RepositoryModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.providesFileRepository(context));
  }
}
