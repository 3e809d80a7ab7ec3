/*
 * Produces FontPresenter objects from a ReaderSettingsInteractor. get asks the stored provider for
 * the interactor, then the static providesFontPresenter passes it to the PresenterModule and
 * rejects a null result. No presenter is kept between calls.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;
import ua.wellarix.mobile.reader.ui.settings.font.FontPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesFontPresenterFactory implements Factory<FontPresenter> {
  private final PresenterModule module;

  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  /**
   * Only saves the module and the provider; the interactor is not requested until get runs.
   */
  public PresenterModule_ProvidesFontPresenterFactory(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public FontPresenter get() {
    return providesFontPresenter(module, settingsInteractorProvider.get());
  }

  public static PresenterModule_ProvidesFontPresenterFactory create(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    return new PresenterModule_ProvidesFontPresenterFactory(module, settingsInteractorProvider);
  }

  public static FontPresenter providesFontPresenter(PresenterModule instance,
      ReaderSettingsInteractor settingsInteractor) {
    // checkNotNullFromProvides returns the presenter unchanged, or throws NullPointerException
    // when the module returned null.
    return Preconditions.checkNotNullFromProvides(instance.providesFontPresenter(settingsInteractor));
  }
}
