/*
 * Dagger factory that builds a BookmarkInteractor from a remote and a local bookmark repository, a
 * StorageInteractor and a BookValidationInteractor, via
 * InteractorModule.providesBookmarkInteractor. The constructor and create only store the module
 * and the four providers. Each get call resolves all four and passes them to the static
 * providesBookmarkInteractor. That static method can also be called directly with ready
 * dependencies.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookValidationInteractor;
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.repository.local.BookmarkLocalRepository;
import ua.wellarix.mobile.domain.repository.remote.BookmarkRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesBookmarkInteractorFactory implements Factory<BookmarkInteractor> {
  private final InteractorModule module;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<BookmarkLocalRepository> bookmarkLocalRepositoryProvider;

  private final Provider<StorageInteractor> storageInteractorProvider;

  /**
   * BookValidationInteractor is also a dependency of the book interactor factory, so both draw on
   * the same Dagger binding for it.
   */
  private final Provider<BookValidationInteractor> bookValidationInteractorProvider;

  /**
   * The providers are held without being called; resolution is deferred to get.
   */
  public InteractorModule_ProvidesBookmarkInteractorFactory(InteractorModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BookmarkLocalRepository> bookmarkLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookValidationInteractor> bookValidationInteractorProvider) {
    this.module = module;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.bookmarkLocalRepositoryProvider = bookmarkLocalRepositoryProvider;
    this.storageInteractorProvider = storageInteractorProvider;
    this.bookValidationInteractorProvider = bookValidationInteractorProvider;
  }

  @Override
  public BookmarkInteractor get() {
    // The arguments are resolved left to right, so a failing provider stops the later ones and no
    // interactor is built.
    return providesBookmarkInteractor(module, bookmarkRepositoryProvider.get(), bookmarkLocalRepositoryProvider.get(), storageInteractorProvider.get(), bookValidationInteractorProvider.get());
  }

  public static InteractorModule_ProvidesBookmarkInteractorFactory create(InteractorModule module,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<BookmarkLocalRepository> bookmarkLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookValidationInteractor> bookValidationInteractorProvider) {
    return new InteractorModule_ProvidesBookmarkInteractorFactory(module, bookmarkRepositoryProvider, bookmarkLocalRepositoryProvider, storageInteractorProvider, bookValidationInteractorProvider);
  }

  public static BookmarkInteractor providesBookmarkInteractor(InteractorModule instance,
      BookmarkRepository bookmarkRepository, BookmarkLocalRepository bookmarkLocalRepository,
      StorageInteractor storageInteractor, BookValidationInteractor bookValidationInteractor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get
    // never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.providesBookmarkInteractor(bookmarkRepository, bookmarkLocalRepository, storageInteractor, bookValidationInteractor));
  }
}
