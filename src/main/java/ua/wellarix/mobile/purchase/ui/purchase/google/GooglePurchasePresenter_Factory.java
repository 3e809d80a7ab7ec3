/*
 * Builds GooglePurchasePresenter instances from five providers: the billing client, the user
 * interactor, Firebase Analytics, an Android Context, and a function that maps a list of
 * SkuDetails to a list of GooglePurchaseEntity. get reads every provider and passes the values to
 * newInstance, which calls the presenter constructor in that same argument order. create and the
 * constructor are two ways to hold the providers. newInstance can build a presenter from values
 * already in hand, without any provider.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity;
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;

@DaggerGenerated
public final class GooglePurchasePresenter_Factory implements Factory<GooglePurchasePresenter> {
  private final Provider<ApplicationAwareBillingClient> billingClientProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  /**
   * The wildcards accept any function whose input type is a supertype of a SkuDetails list and
   * whose result is a subtype of the entity list; for example, a Function1 from Object to
   * ArrayList of GooglePurchaseEntity fits.
   */
  private final Provider<Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>>> mapSkuDetailsDtoProvider;

  public GooglePurchasePresenter_Factory(Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>>> mapSkuDetailsDtoProvider) {
    this.billingClientProvider = billingClientProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.mapSkuDetailsDtoProvider = mapSkuDetailsDtoProvider;
  }

  @Override
  public GooglePurchasePresenter get() {
    // Nothing is cached here, so each get call reads all five providers again and constructs a new
    // presenter.
    return newInstance(billingClientProvider.get(), userInteractorProvider.get(), analyticsProvider.get(), contextProvider.get(), mapSkuDetailsDtoProvider.get());
  }

  public static GooglePurchasePresenter_Factory create(
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>>> mapSkuDetailsDtoProvider) {
    // Static counterpart of the constructor, taking the same five providers in the same order.
    return new GooglePurchasePresenter_Factory(billingClientProvider, userInteractorProvider, analyticsProvider, contextProvider, mapSkuDetailsDtoProvider);
  }

  public static GooglePurchasePresenter newInstance(ApplicationAwareBillingClient billingClient,
      UserInteractor userInteractor, FirebaseAnalytics analytics, Context context,
      Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>> mapSkuDetailsDto) {
    // Arguments must follow the presenter constructor's parameter order, with billingClient first
    // and the SkuDetails mapper last.
    return new GooglePurchasePresenter(billingClient, userInteractor, analytics, context, mapSkuDetailsDto);
  }
}
