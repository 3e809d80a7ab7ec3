/*
 * Produces BookmarkLocalRepository instances from a BookDao supplied by its provider on each
 * get(). The static provides method forwards to RepositoryModule and throws if the module returns
 * null.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.persistence.BookDao;
import ua.wellarix.mobile.domain.repository.local.BookmarkLocalRepository;

@DaggerGenerated
public final class RepositoryModule_ProvidesBookmarkLocalRepositoryFactory implements Factory<BookmarkLocalRepository> {
  private final RepositoryModule module;

  /**
   * Bookmark storage here is built from BookDao, the same DAO type the BookLocalRepository factory
   * uses.
   */
  private final Provider<BookDao> bookDaoProvider;

  public RepositoryModule_ProvidesBookmarkLocalRepositoryFactory(RepositoryModule module,
      Provider<BookDao> bookDaoProvider) {
    this.module = module;
    this.bookDaoProvider = bookDaoProvider;
  }

  @Override
  public BookmarkLocalRepository get() {
    return providesBookmarkLocalRepository(module, bookDaoProvider.get());
  }

  public static RepositoryModule_ProvidesBookmarkLocalRepositoryFactory create(
      RepositoryModule module, Provider<BookDao> bookDaoProvider) {
    return new RepositoryModule_ProvidesBookmarkLocalRepositoryFactory(module, bookDaoProvider);
  }

  public static BookmarkLocalRepository providesBookmarkLocalRepository(RepositoryModule instance,
      BookDao bookDao) {
    // checkNotNullFromProvides converts a null module result into NullPointerException at the
    // point of creation.
    return Preconditions.checkNotNullFromProvides(instance.providesBookmarkLocalRepository(bookDao));
  }
}
