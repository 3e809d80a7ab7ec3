/*
 * Supplies NoteListerPresenter objects built from a ReaderSettingsInteractor, not a note-specific
 * interactor. get fetches the settings interactor from its provider and passes it to the
 * PresenterModule through providesNotePresenter, which rejects null. Each call builds again.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;
import ua.wellarix.mobile.note.lister.NoteListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesNotePresenterFactory implements Factory<NoteListerPresenter> {
  private final PresenterModule module;

  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  public PresenterModule_ProvidesNotePresenterFactory(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public NoteListerPresenter get() {
    // The settings interactor is requested anew on every call, so its provider controls whether
    // instances are shared.
    return providesNotePresenter(module, settingsInteractorProvider.get());
  }

  public static PresenterModule_ProvidesNotePresenterFactory create(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    return new PresenterModule_ProvidesNotePresenterFactory(module, settingsInteractorProvider);
  }

  public static NoteListerPresenter providesNotePresenter(PresenterModule instance,
      ReaderSettingsInteractor settingsInteractor) {
    // Throws NullPointerException when the module method returns null; otherwise the presenter is
    // returned as-is.
    return Preconditions.checkNotNullFromProvides(instance.providesNotePresenter(settingsInteractor));
  }
}
