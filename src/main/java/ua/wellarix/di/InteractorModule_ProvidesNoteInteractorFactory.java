/*
 * Assembles a NoteInteractor from four dependencies: the remote note repository, the local note
 * repository, the storage interactor and the book validation interactor. Each is held as a
 * provider and resolved only when get() runs, in parameter order. The static helper then calls
 * InteractorModule.providesNoteInteractor and checks the result for null. Callers can also use
 * that helper directly with dependencies they already have.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookValidationInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.repository.local.NoteLocalRepository;
import ua.wellarix.mobile.domain.repository.remote.NoteRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesNoteInteractorFactory implements Factory<NoteInteractor> {
  private final InteractorModule module;

  private final Provider<NoteRepository> noteRepositoryProvider;

  private final Provider<NoteLocalRepository> noteLocalRepositoryProvider;

  /**
   * Whether this storage interactor is the same object that other factories receive is decided by
   * the provider passed in, not by this class.
   */
  private final Provider<StorageInteractor> storageInteractorProvider;

  private final Provider<BookValidationInteractor> bookValidationInteractorProvider;

  public InteractorModule_ProvidesNoteInteractorFactory(InteractorModule module,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<NoteLocalRepository> noteLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookValidationInteractor> bookValidationInteractorProvider) {
    this.module = module;
    this.noteRepositoryProvider = noteRepositoryProvider;
    this.noteLocalRepositoryProvider = noteLocalRepositoryProvider;
    this.storageInteractorProvider = storageInteractorProvider;
    this.bookValidationInteractorProvider = bookValidationInteractorProvider;
  }

  @Override
  public NoteInteractor get() {
    // Four provider lookups happen per call, from left to right. If one of them throws, the later
    // ones are not reached and no interactor is built.
    return providesNoteInteractor(module, noteRepositoryProvider.get(), noteLocalRepositoryProvider.get(), storageInteractorProvider.get(), bookValidationInteractorProvider.get());
  }

  public static InteractorModule_ProvidesNoteInteractorFactory create(InteractorModule module,
      Provider<NoteRepository> noteRepositoryProvider,
      Provider<NoteLocalRepository> noteLocalRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookValidationInteractor> bookValidationInteractorProvider) {
    return new InteractorModule_ProvidesNoteInteractorFactory(module, noteRepositoryProvider, noteLocalRepositoryProvider, storageInteractorProvider, bookValidationInteractorProvider);
  }

  /**
   * The arguments are forwarded in the same order to InteractorModule.providesNoteInteractor. A
   * null return ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static NoteInteractor providesNoteInteractor(InteractorModule instance,
      NoteRepository noteRepository, NoteLocalRepository noteLocalRepository,
      StorageInteractor storageInteractor, BookValidationInteractor bookValidationInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesNoteInteractor(noteRepository, noteLocalRepository, storageInteractor, bookValidationInteractor));
  }
}
