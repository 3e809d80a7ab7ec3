/*
 * Builds SettingsPresenter instances for Dagger. get resolves a ReaderSettingsInteractor from the
 * held provider and passes it to newInstance, which calls the constructor. create only wraps a
 * provider into a new factory.
 */
package ua.wellarix.mobile.reader.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  public SettingsPresenter_Factory(
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public SettingsPresenter get() {
    // The interactor is fetched on each get, and newInstance constructs a fresh presenter every
    // time rather than returning a cached one.
    return newInstance(settingsInteractorProvider.get());
  }

  public static SettingsPresenter_Factory create(
      Provider<ReaderSettingsInteractor> settingsInteractorProvider) {
    return new SettingsPresenter_Factory(settingsInteractorProvider);
  }

  public static SettingsPresenter newInstance(ReaderSettingsInteractor settingsInteractor) {
    return new SettingsPresenter(settingsInteractor);
  }
}
