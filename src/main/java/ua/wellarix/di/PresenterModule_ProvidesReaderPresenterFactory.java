/*
 * Creates ReaderPresenter objects from a ReaderSettingsInteractor and a Context. The constructor
 * or create keeps the module and both providers. get resolves the settings interactor first and
 * the context second, then passes both to the static providesReaderPresenter, which calls the
 * module method and rejects null. Each get call builds again with nothing cached.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;
import ua.wellarix.mobile.reader.ui.reader.ReaderPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesReaderPresenterFactory implements Factory<ReaderPresenter> {
  private final PresenterModule module;

  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Parameter order is settings interactor, then context; create uses the same order.
   */
  public PresenterModule_ProvidesReaderPresenterFactory(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReaderPresenter get() {
    // Arguments are evaluated left to right, so the context provider is not called if the settings
    // provider throws.
    return providesReaderPresenter(module, settingsInteractorProvider.get(), contextProvider.get());
  }

  public static PresenterModule_ProvidesReaderPresenterFactory create(PresenterModule module,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Context> contextProvider) {
    return new PresenterModule_ProvidesReaderPresenterFactory(module, settingsInteractorProvider, contextProvider);
  }

  public static ReaderPresenter providesReaderPresenter(PresenterModule instance,
      ReaderSettingsInteractor settingsInteractor, Context context) {
    // Callers that hold both values can use this directly; a null module result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesReaderPresenter(settingsInteractor, context));
  }
}
