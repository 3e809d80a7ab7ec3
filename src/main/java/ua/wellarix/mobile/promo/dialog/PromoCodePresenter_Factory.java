/*
 * Supplies PromoCodePresenter instances to Dagger. It holds providers for the user interactor and
 * Firebase Analytics, and get resolves both and builds a presenter through newInstance.
 */
package ua.wellarix.mobile.promo.dialog;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class PromoCodePresenter_Factory implements Factory<PromoCodePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public PromoCodePresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PromoCodePresenter get() {
    // Both dependencies are fetched again on every call, and each call constructs a new presenter.
    return newInstance(userInteractorProvider.get(), analyticsProvider.get());
  }

  public static PromoCodePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new PromoCodePresenter_Factory(userInteractorProvider, analyticsProvider);
  }

  /**
   * Builds a presenter from dependencies that are already at hand, without going through
   * providers.
   */
  public static PromoCodePresenter newInstance(UserInteractor userInteractor,
      FirebaseAnalytics analytics) {
    return new PromoCodePresenter(userInteractor, analytics);
  }
}
