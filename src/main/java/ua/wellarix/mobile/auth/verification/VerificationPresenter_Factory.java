/*
 * Builds VerificationPresenter instances for Dagger from an AuthInteractor provider and a
 * FirebaseAnalytics provider. create wraps the providers in a factory. get reads one value from
 * each provider and passes them to newInstance, which only calls the constructor, so a presenter
 * can also be built from plain values without providers.
 */
package ua.wellarix.mobile.auth.verification;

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
public final class VerificationPresenter_Factory implements Factory<VerificationPresenter> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public VerificationPresenter_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public VerificationPresenter get() {
    // The interactor is read before analytics, which matches the constructor's parameter order,
    // and each get yields a new presenter.
    return newInstance(authInteractorProvider.get(), analyticsProvider.get());
  }

  public static VerificationPresenter_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new VerificationPresenter_Factory(authInteractorProvider, analyticsProvider);
  }

  public static VerificationPresenter newInstance(AuthInteractor authInteractor,
      FirebaseAnalytics analytics) {
    return new VerificationPresenter(authInteractor, analytics);
  }
}
