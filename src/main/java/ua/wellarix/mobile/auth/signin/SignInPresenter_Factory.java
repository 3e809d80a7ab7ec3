/*
 * Creates SignInPresenter instances for Dagger. get obtains an AuthInteractor from its provider
 * and passes it to newInstance, which calls the presenter's constructor. create wraps a provider
 * in a new factory. The factory keeps no presenter, so each get call builds a new one.
 */
package ua.wellarix.mobile.auth.signin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.AuthInteractor;

@DaggerGenerated
public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  public SignInPresenter_Factory(Provider<AuthInteractor> authInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public SignInPresenter get() {
    return newInstance(authInteractorProvider.get());
  }

  public static SignInPresenter_Factory create(Provider<AuthInteractor> authInteractorProvider) {
    return new SignInPresenter_Factory(authInteractorProvider);
  }

  public static SignInPresenter newInstance(AuthInteractor authInteractor) {
    return new SignInPresenter(authInteractor);
  }
}
