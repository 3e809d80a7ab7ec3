/*
 * Produces FontRepository instances straight from RepositoryModule, with no other dependencies,
 * and rejects a null return.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.wellarix.mobile.domain.repository.remote.FontRepository;

@DaggerGenerated
public final class RepositoryModule_ProvidesFontRepositoryFactory implements Factory<FontRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvidesFontRepositoryFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public FontRepository get() {
    // With no providers to resolve, each call goes straight to the module method.
    return providesFontRepository(module);
  }

  public static RepositoryModule_ProvidesFontRepositoryFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvidesFontRepositoryFactory(module);
  }

  public static FontRepository providesFontRepository(RepositoryModule instance) {
    // The null check still applies even though the module method takes no input.
    return Preconditions.checkNotNullFromProvides(instance.providesFontRepository());
  }
}
