/*
 * Builds the ReaderSettingsInteractor, even though this factory and the module method are named
 * for Settings. Five inputs feed it: a font repository plus the storage, book, note and bookmark
 * interactors, each held as a provider until get(). get() resolves all five in parameter order on
 * every call and passes them through the static helper. That helper calls the module and throws on
 * a null result.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.repository.remote.FontRepository;

@DaggerGenerated
public final class InteractorModule_ProvidesSettingsInteractorFactory implements Factory<ReaderSettingsInteractor> {
  private final InteractorModule module;

  private final Provider<FontRepository> fontRepositoryProvider;

  private final Provider<StorageInteractor> storageInteractorProvider;

  private final Provider<BookInteractor> bookInteractorProvider;

  /**
   * Only resolved inside get(), so a failure while building the note interactor shows up when
   * reader settings are requested, not when this factory is constructed.
   */
  private final Provider<NoteInteractor> noteInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  public InteractorModule_ProvidesSettingsInteractorFactory(InteractorModule module,
      Provider<FontRepository> fontRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookInteractor> bookInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider) {
    this.module = module;
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.storageInteractorProvider = storageInteractorProvider;
    this.bookInteractorProvider = bookInteractorProvider;
    this.noteInteractorProvider = noteInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
  }

  @Override
  public ReaderSettingsInteractor get() {
    // Five lookups per call, from the font repository first to the bookmark interactor last. No
    // result is kept, so repeated calls may give distinct interactors unless the providers or the
    // module return shared instances.
    return providesSettingsInteractor(module, fontRepositoryProvider.get(), storageInteractorProvider.get(), bookInteractorProvider.get(), noteInteractorProvider.get(), bookmarkInteractorProvider.get());
  }

  public static InteractorModule_ProvidesSettingsInteractorFactory create(InteractorModule module,
      Provider<FontRepository> fontRepositoryProvider,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookInteractor> bookInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider) {
    return new InteractorModule_ProvidesSettingsInteractorFactory(module, fontRepositoryProvider, storageInteractorProvider, bookInteractorProvider, noteInteractorProvider, bookmarkInteractorProvider);
  }

  /**
   * Usable without any providers when all five dependencies are already at hand; the null check on
   * the module's result still applies.
   */
  public static ReaderSettingsInteractor providesSettingsInteractor(InteractorModule instance,
      FontRepository fontRepository, StorageInteractor storageInteractor,
      BookInteractor bookInteractor, NoteInteractor noteInteractor,
      BookmarkInteractor bookmarkInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsInteractor(fontRepository, storageInteractor, bookInteractor, noteInteractor, bookmarkInteractor));
  }
}
