/*
 * Fills the wakeLock and settingsInteractor fields of a PlayerService: injectMembers takes one
 * value from each Provider and hands it to the matching static setter, which assigns the field
 * directly. The setters can also be called alone to set a single field.
 */
package ua.wellarix.mobile.player.service;

import android.os.PowerManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.PlayerSettingsInteractor;

@DaggerGenerated
public final class PlayerService_MembersInjector implements MembersInjector<PlayerService> {
  private final Provider<PowerManager.WakeLock> wakeLockProvider;

  private final Provider<PlayerSettingsInteractor> settingsInteractorProvider;

  public PlayerService_MembersInjector(Provider<PowerManager.WakeLock> wakeLockProvider,
      Provider<PlayerSettingsInteractor> settingsInteractorProvider) {
    this.wakeLockProvider = wakeLockProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
  }

  public static MembersInjector<PlayerService> create(Provider<PowerManager.WakeLock> wakeLockProvider,
      Provider<PlayerSettingsInteractor> settingsInteractorProvider) {
    return new PlayerService_MembersInjector(wakeLockProvider, settingsInteractorProvider);
  }

  @Override
  public void injectMembers(PlayerService instance) {
    // Providers are read at injection time, not at construction, wake lock first; if that provider
    // throws, settingsInteractor is never assigned.
    injectWakeLock(instance, wakeLockProvider.get());
    injectSettingsInteractor(instance, settingsInteractorProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.player.service.PlayerService.wakeLock")
  public static void injectWakeLock(PlayerService instance, PowerManager.WakeLock wakeLock) {
    // A direct field write, so the field cannot be private to PlayerService.
    instance.wakeLock = wakeLock;
  }

  @InjectedFieldSignature("ua.wellarix.mobile.player.service.PlayerService.settingsInteractor")
  public static void injectSettingsInteractor(PlayerService instance,
      PlayerSettingsInteractor settingsInteractor) {
    instance.settingsInteractor = settingsInteractor;
  }
}
