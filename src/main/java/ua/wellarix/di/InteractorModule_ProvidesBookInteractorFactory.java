/*
 * Dagger factory that assembles a BookInteractor from nine dependencies: the user, storage,
 * validation, note, bookmark and auth interactors, plus the remote, file and local book
 * repositories. The constructor and create only record the module and one provider per dependency.
 * Each get call resolves all nine providers and passes the results to the static
 * providesBookInteractor. That method forwards them in the same order to
 * InteractorModule.providesBookInteractor and rejects a null result.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.AuthInteractor;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.BookValidationInteractor;
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository;
import ua.wellarix.mobile.domain.repository.local.FileRepository;
import ua.wellarix.mobile.domain.repository.remote.BookRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesBookInteractorFactory implements Factory<BookInteractor> {
  private final InteractorModule module;

  /**
   * There is one provider per dependency of the module method. Each is held for the factory's
   * lifetime and queried on every get call.
   */
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<BookRepository> bookRepositoryProvider;

  private final Provider<FileRepository> fileRepositoryProvider;

  private final Provider<BookLocalRepository> bookLocalRepositoryProvider;

  private final Provider<StorageInteractor> storageInteractorProvider;

  private final Provider<BookValidationInteractor> bookValidationInteractorProvider;

  private final Provider<NoteInteractor> noteInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  /**
   * AuthInteractor is itself a dependency here, so a BookInteractor cannot be built until an
   * AuthInteractor can be.
   */
  private final Provider<AuthInteractor> authInteractorProvider;

  /**
   * The providers are stored, not called, so building this factory resolves no dependency.
   */
  public InteractorModule_ProvidesBookInteractorFactory(InteractorModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<BookLocalRepository> bookLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookValidationInteractor> bookValidationInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.bookRepositoryProvider = bookRepositoryProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.bookLocalRepositoryProvider = bookLocalRepositoryProvider;
    this.storageInteractorProvider = storageInteractorProvider;
    this.bookValidationInteractorProvider = bookValidationInteractorProvider;
    this.noteInteractorProvider = noteInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public BookInteractor get() {
    // The provider calls run left to right in argument order. If one throws, the later ones are
    // not called and no BookInteractor is made.
    return providesBookInteractor(module, userInteractorProvider.get(), bookRepositoryProvider.get(), fileRepositoryProvider.get(), bookLocalRepositoryProvider.get(), storageInteractorProvider.get(), bookValidationInteractorProvider.get(), noteInteractorProvider.get(), bookmarkInteractorProvider.get(), authInteractorProvider.get());
  }

  /**
   * This static entry point takes the same parameter order as the constructor. Every argument is a
   * Provider of a distinct type, so swapping two of them fails to compile.
   */
  public static InteractorModule_ProvidesBookInteractorFactory create(InteractorModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<BookRepository> bookRepositoryProvider,
      Provider<FileRepository> fileRepositoryProvider,
      Provider<BookLocalRepository> bookLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookValidationInteractor> bookValidationInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new InteractorModule_ProvidesBookInteractorFactory(module, userInteractorProvider, bookRepositoryProvider, fileRepositoryProvider, bookLocalRepositoryProvider, storageInteractorProvider, bookValidationInteractorProvider, noteInteractorProvider, bookmarkInteractorProvider, authInteractorProvider);
  }

  /**
   * This can be used without a factory instance when the dependencies are already at hand. The
   * module method receives the arguments in the order of this method's parameters after instance.
   */
  public static BookInteractor providesBookInteractor(InteractorModule instance,
      UserInteractor userInteractor, BookRepository bookRepository, FileRepository fileRepository,
      BookLocalRepository bookLocalRepository, StorageInteractor storageInteractor,
      BookValidationInteractor bookValidationInteractor, NoteInteractor noteInteractor,
      BookmarkInteractor bookmarkInteractor, AuthInteractor authInteractor) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesBookInteractor(userInteractor, bookRepository, fileRepository, bookLocalRepository, storageInteractor, bookValidationInteractor, noteInteractor, bookmarkInteractor, authInteractor));
  }
}
