/*
 * Sets the presenter field of a PlayerFragment: injectMembers fetches one PlayerPresenter from the
 * Provider and hands it to the static injectPresenter, which writes the field directly.
 */
package ua.wellarix.mobile.player.ui.player;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PlayerFragment_MembersInjector implements MembersInjector<PlayerFragment> {
  private final Provider<PlayerPresenter> presenterProvider;

  public PlayerFragment_MembersInjector(Provider<PlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PlayerFragment> create(
      Provider<PlayerPresenter> presenterProvider) {
    return new PlayerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PlayerFragment instance) {
    // The provider is asked on every call, so injecting the same fragment twice replaces its
    // presenter with whatever the provider then returns.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.player.ui.player.PlayerFragment.presenter")
  public static void injectPresenter(PlayerFragment instance, PlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
