/*
 * Builds SignUpPresenter instances for Dagger from an AuthInteractor provider and a
 * FirebaseAnalytics provider. get pulls one value from each provider and hands them to
 * newInstance, which only calls the constructor; create only wraps the two providers.
 */
package ua.wellarix.mobile.auth.signup;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.AuthInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public SignUpPresenter_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SignUpPresenter get() {
    // Both providers are read on every get, so each call builds a new presenter, and any sharing
    // has to come from scoping outside this factory.
    return newInstance(authInteractorProvider.get(), analyticsProvider.get());
  }

  public static SignUpPresenter_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new SignUpPresenter_Factory(authInteractorProvider, analyticsProvider);
  }

  public static SignUpPresenter newInstance(AuthInteractor authInteractor,
      FirebaseAnalytics analytics) {
    return new SignUpPresenter(authInteractor, analytics);
  }
}
