/*
 * Builds PromoCodeAuthPresenter instances from a UserInteractor and a FirebaseAnalytics object:
 * get fetches one of each from its Provider and passes both to newInstance, which calls the
 * constructor. create and the public constructor only store the two providers.
 */
package ua.wellarix.mobile.promo.auth;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromoCodeAuthPresenter_Factory implements Factory<PromoCodeAuthPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public PromoCodeAuthPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PromoCodeAuthPresenter get() {
    // Java evaluates arguments left to right, so the user interactor provider runs first, and if
    // it throws, the analytics provider is never asked.
    return newInstance(userInteractorProvider.get(), analyticsProvider.get());
  }

  public static PromoCodeAuthPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new PromoCodeAuthPresenter_Factory(userInteractorProvider, analyticsProvider);
  }

  public static PromoCodeAuthPresenter newInstance(UserInteractor userInteractor,
      FirebaseAnalytics analytics) {
    return new PromoCodeAuthPresenter(userInteractor, analytics);
  }
}
