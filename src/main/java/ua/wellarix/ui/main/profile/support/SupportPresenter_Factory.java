/*
 * Produces SupportPresenter objects from a single UserInteractor provider. create and the
 * constructor store the provider, and get reads it and calls newInstance, which runs the presenter
 * constructor.
 */
package ua.wellarix.ui.main.profile.support;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class SupportPresenter_Factory implements Factory<SupportPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public SupportPresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public SupportPresenter get() {
    // The provider is read on every call, so each get returns a new presenter.
    return newInstance(userInteractorProvider.get());
  }

  public static SupportPresenter_Factory create(Provider<UserInteractor> userInteractorProvider) {
    return new SupportPresenter_Factory(userInteractorProvider);
  }

  public static SupportPresenter newInstance(UserInteractor userInteractor) {
    return new SupportPresenter(userInteractor);
  }
}
