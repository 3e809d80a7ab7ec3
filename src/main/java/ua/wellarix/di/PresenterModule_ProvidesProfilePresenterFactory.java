/*
 * Supplies ProfilePresenter objects by fetching a UserInteractor from its provider and passing it
 * to PresenterModule.providesProfilePresenter, which must not return null. Every get call repeats
 * the lookup and the construction.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.profile.ProfilePresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final PresenterModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  public PresenterModule_ProvidesProfilePresenterFactory(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public ProfilePresenter get() {
    // A fresh provider lookup on each call; sharing of the interactor depends on that provider.
    return providesProfilePresenter(module, userInteractorProvider.get());
  }

  public static PresenterModule_ProvidesProfilePresenterFactory create(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresenterModule_ProvidesProfilePresenterFactory(module, userInteractorProvider);
  }

  public static ProfilePresenter providesProfilePresenter(PresenterModule instance,
      UserInteractor userInteractor) {
    // Converts a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesProfilePresenter(userInteractor));
  }
}
