/*
 * Builds EditProfilePresenter objects by fetching a UserInteractor from its provider and passing
 * it to PresenterModule.providesEditProfilePresenter. get resolves the interactor again and calls
 * the module on every invocation, and it caches nothing.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.profile.edit.EditProfilePresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesEditProfilePresenterFactory implements Factory<EditProfilePresenter> {
  private final PresenterModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  public PresenterModule_ProvidesEditProfilePresenterFactory(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public EditProfilePresenter get() {
    // The interactor is requested from its provider each time, so that provider decides whether
    // one instance is shared across presenters.
    return providesEditProfilePresenter(module, userInteractorProvider.get());
  }

  public static PresenterModule_ProvidesEditProfilePresenterFactory create(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresenterModule_ProvidesEditProfilePresenterFactory(module, userInteractorProvider);
  }

  public static EditProfilePresenter providesEditProfilePresenter(PresenterModule instance,
      UserInteractor userInteractor) {
    // Turns a null from the module method into a NullPointerException, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesEditProfilePresenter(userInteractor));
  }
}
