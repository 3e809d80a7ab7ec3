/*
 * Creates GooglePurchasePresenter objects from a billing client, an analytics instance, a Context
 * and a UserInteractor. create or the constructor stores the module and the four providers. get
 * resolves each provider and hands the values to the static providesGooglePurchasePresenter, which
 * calls the module method and refuses a null result. Each get call builds a new result and caches
 * nothing.
 */
package ua.wellarix.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchasePresenter;
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;

@DaggerGenerated
public final class PresenterModule_ProvidesGooglePurchasePresenterFactory implements Factory<GooglePurchasePresenter> {
  private final PresenterModule module;

  private final Provider<ApplicationAwareBillingClient> billingClientProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The parameter order here is billing client, analytics, context, user interactor. get resolves
   * the providers in this same order, and the module method receives the values in this order too.
   */
  public PresenterModule_ProvidesGooglePurchasePresenterFactory(PresenterModule module,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.billingClientProvider = billingClientProvider;
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public GooglePurchasePresenter get() {
    // Providers are called left to right. An exception from an early one, such as the billing
    // client provider, means the remaining providers are never called.
    return providesGooglePurchasePresenter(module, billingClientProvider.get(), analyticsProvider.get(), contextProvider.get(), userInteractorProvider.get());
  }

  public static PresenterModule_ProvidesGooglePurchasePresenterFactory create(
      PresenterModule module, Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<FirebaseAnalytics> analyticsProvider, Provider<Context> contextProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresenterModule_ProvidesGooglePurchasePresenterFactory(module, billingClientProvider, analyticsProvider, contextProvider, userInteractorProvider);
  }

  /**
   * Callers that already hold resolved values can use this directly. A null from the module
   * becomes a NullPointerException.
   */
  public static GooglePurchasePresenter providesGooglePurchasePresenter(PresenterModule instance,
      ApplicationAwareBillingClient billingClient, FirebaseAnalytics analytics, Context context,
      UserInteractor userInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.providesGooglePurchasePresenter(billingClient, analytics, context, userInteractor));
  }
}
