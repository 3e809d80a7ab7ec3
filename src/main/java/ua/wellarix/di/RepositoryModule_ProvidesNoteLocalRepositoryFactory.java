/*
 * Supplies a NoteLocalRepository to Dagger. get() takes a BookDao from its provider and passes it,
 * with the stored RepositoryModule, to the static providesNoteLocalRepository, which calls the
 * module and rejects a null result. The constructor and create() only store the two references.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.BookDao;
import ua.wellarix.mobile.domain.repository.local.NoteLocalRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesNoteLocalRepositoryFactory implements Factory<NoteLocalRepository> {
  private final RepositoryModule module;

  private final Provider<BookDao> bookDaoProvider;

  public RepositoryModule_ProvidesNoteLocalRepositoryFactory(RepositoryModule module,
      Provider<BookDao> bookDaoProvider) {
    this.module = module;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public NoteLocalRepository get() {
    // Each get() does a fresh BookDao lookup and a fresh module call, and nothing is cached here,
    // so any reuse depends on how the provider and module behave.
    return providesNoteLocalRepository(module, bookDaoProvider.get());
  }

  public static RepositoryModule_ProvidesNoteLocalRepositoryFactory create(RepositoryModule module,
      Provider<BookDao> bookDaoProvider) {
    return new RepositoryModule_ProvidesNoteLocalRepositoryFactory(module, bookDaoProvider);
  }

  public static NoteLocalRepository providesNoteLocalRepository(RepositoryModule instance,
      BookDao bookDao) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller either gets a non-null repository or an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesNoteLocalRepository(bookDao));
  }
}
