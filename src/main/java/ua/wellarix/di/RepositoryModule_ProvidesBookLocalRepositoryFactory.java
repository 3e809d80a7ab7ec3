/*
 * Builds BookLocalRepository objects over a BookDao. get() fetches the DAO from its provider and
 * calls the module through the static method, which rejects a null repository.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.BookDao;
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository;

@DaggerGenerated
public final class RepositoryModule_ProvidesBookLocalRepositoryFactory implements Factory<BookLocalRepository> {
  private final RepositoryModule module;

  /**
   * Read on each get(); whether the DAO object is shared between repositories depends on this
   * provider, not on the factory.
   */
  private final Provider<BookDao> bookDaoProvider;

  public RepositoryModule_ProvidesBookLocalRepositoryFactory(RepositoryModule module,
      Provider<BookDao> bookDaoProvider) {
    this.module = module;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public BookLocalRepository get() {
    return providesBookLocalRepository(module, bookDaoProvider.get());
  }

  public static RepositoryModule_ProvidesBookLocalRepositoryFactory create(RepositoryModule module,
      Provider<BookDao> bookDaoProvider) {
    return new RepositoryModule_ProvidesBookLocalRepositoryFactory(module, bookDaoProvider);
  }

  public static BookLocalRepository providesBookLocalRepository(RepositoryModule instance,
      BookDao bookDao) {
    // A null result from the module becomes a NullPointerException here, so injection sites never
    // receive a null local repository.
    return Preconditions.checkNotNullFromProvides(instance.providesBookLocalRepository(bookDao));
  }
}
