/*
 * Produces a PlayerSettingsInteractor from a StorageInteractor and a BookInteractor. The
 * constructor or create() stores the module and both providers. get() resolves storage first and
 * then book, and forwards them through the static helper to
 * InteractorModule.providesPlayerSettingsInteractor, which must not return null.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.PlayerSettingsInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;

@DaggerGenerated
public final class InteractorModule_ProvidesPlayerSettingsInteractorFactory implements Factory<PlayerSettingsInteractor> {
  private final InteractorModule module;

  private final Provider<StorageInteractor> storageInteractorProvider;

  /**
   * Resolved on each get(), so a new BookInteractor may be built per call unless its provider
   * hands back a shared one.
   */
  private final Provider<BookInteractor> bookInteractorProvider;

  public InteractorModule_ProvidesPlayerSettingsInteractorFactory(InteractorModule module,
      Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookInteractor> bookInteractorProvider) {
    this.module = module;
    this.storageInteractorProvider = storageInteractorProvider;
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override
  public PlayerSettingsInteractor get() {
    return providesPlayerSettingsInteractor(module, storageInteractorProvider.get(), bookInteractorProvider.get());
  }

  public static InteractorModule_ProvidesPlayerSettingsInteractorFactory create(
      InteractorModule module, Provider<StorageInteractor> storageInteractorProvider,
      Provider<BookInteractor> bookInteractorProvider) {
    return new InteractorModule_ProvidesPlayerSettingsInteractorFactory(module, storageInteractorProvider, bookInteractorProvider);
  }

  public static PlayerSettingsInteractor providesPlayerSettingsInteractor(InteractorModule instance,
      StorageInteractor storageInteractor, BookInteractor bookInteractor) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesPlayerSettingsInteractor(storageInteractor, bookInteractor));
  }
}
