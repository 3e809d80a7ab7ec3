/*
 * Produces SubscriptionListerPresenter objects from three providers: a user interactor, a
 * FirebaseAnalytics instance, and a mapper from a list of UserSubscription values to a list of
 * UserSubscriptionEntity values. The constructor and create only keep the providers. get asks each
 * of them for a value, in that order, and passes the three results to newInstance, which runs the
 * presenter constructor. newInstance is static, so a caller that already holds the three values
 * can build a presenter without any providers.
 */
package ua.wellarix.ui.main.profile.subscription;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.UserSubscription;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity;

@DaggerGenerated
public final class SubscriptionListerPresenter_Factory implements Factory<SubscriptionListerPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * With ? super on the input and ? extends on the result, a mapper typed on a wider input or
   * returning a narrower list type still fits this slot.
   */
  private final Provider<Function1<? super List<UserSubscription>, ? extends List<UserSubscriptionEntity>>> mapUserSubscriptionsPresentationDtoProvider;

  public SubscriptionListerPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Function1<? super List<UserSubscription>, ? extends List<UserSubscriptionEntity>>> mapUserSubscriptionsPresentationDtoProvider) {
    this.userInteractorProvider = userInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapUserSubscriptionsPresentationDtoProvider = mapUserSubscriptionsPresentationDtoProvider;
  }

  @Override
  public SubscriptionListerPresenter get() {
    // Java evaluates these arguments left to right, so the interactor provider is always asked
    // first and the mapper provider last.
    return newInstance(userInteractorProvider.get(), analyticsProvider.get(), mapUserSubscriptionsPresentationDtoProvider.get());
  }

  public static SubscriptionListerPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Function1<? super List<UserSubscription>, ? extends List<UserSubscriptionEntity>>> mapUserSubscriptionsPresentationDtoProvider) {
    return new SubscriptionListerPresenter_Factory(userInteractorProvider, analyticsProvider, mapUserSubscriptionsPresentationDtoProvider);
  }

  public static SubscriptionListerPresenter newInstance(UserInteractor userInteractor,
      FirebaseAnalytics analytics,
      Function1<? super List<UserSubscription>, ? extends List<UserSubscriptionEntity>> mapUserSubscriptionsPresentationDto) {
    return new SubscriptionListerPresenter(userInteractor, analytics, mapUserSubscriptionsPresentationDto);
  }
}
