/*
 * Supplies a NoteRepository built from a WellarixApi. get() resolves the api through its provider,
 * then the static providesNoteRepository passes it to RepositoryModule and checks that the result
 * is not null. The constructor and create() only store the module and provider without calling
 * either, so no dependency is resolved until get() runs.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.domain.repository.remote.NoteRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesNoteRepositoryFactory implements Factory<NoteRepository> {
  private final RepositoryModule module;

  private final Provider<WellarixApi> wellarixApiProvider;

  public RepositoryModule_ProvidesNoteRepositoryFactory(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    this.module = module;
    this.wellarixApiProvider = wellarixApiProvider;
  }

  @Override
  public NoteRepository get() {
    // The WellarixApi is fetched on each get() and the module method runs every time, so this
    // factory keeps no instance of its own.
    return providesNoteRepository(module, wellarixApiProvider.get());
  }

  public static RepositoryModule_ProvidesNoteRepositoryFactory create(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    return new RepositoryModule_ProvidesNoteRepositoryFactory(module, wellarixApiProvider);
  }

  public static NoteRepository providesNoteRepository(RepositoryModule instance,
      WellarixApi wellarixApi) {
    // A null from the module's method is turned into a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.providesNoteRepository(wellarixApi));
  }
}
