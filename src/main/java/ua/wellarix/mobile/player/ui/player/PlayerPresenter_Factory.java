/*
 * Builds PlayerPresenter instances: get draws a PlayerSettingsInteractor from the stored Provider
 * and passes it to newInstance, which calls the constructor, while create wraps a Provider in a
 * new factory.
 */
package ua.wellarix.mobile.player.ui.player;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.PlayerSettingsInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlayerPresenter_Factory implements Factory<PlayerPresenter> {
  private final Provider<PlayerSettingsInteractor> settingsInteractorProvider;

  public PlayerPresenter_Factory(Provider<PlayerSettingsInteractor> settingsInteractorProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  @Override
  public PlayerPresenter get() {
    return newInstance(settingsInteractorProvider.get());
  }

  public static PlayerPresenter_Factory create(
      Provider<PlayerSettingsInteractor> settingsInteractorProvider) {
    return new PlayerPresenter_Factory(settingsInteractorProvider);
  }

  // Usable without a factory when the interactor is already at hand, and it does no null check of
  // its own.
  public static PlayerPresenter newInstance(PlayerSettingsInteractor settingsInteractor) {
    return new PlayerPresenter(settingsInteractor);
  }
}
