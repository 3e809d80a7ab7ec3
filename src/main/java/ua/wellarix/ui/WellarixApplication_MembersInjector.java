/*
 * Sets three fields of a WellarixApplication from providers. injectMembers takes one value from
 * each provider, in the order worker factory, billing client, user interactor, and hands each to a
 * static setter that assigns the field directly. The static setters can also be called on their
 * own with values obtained elsewhere. Because they write the fields directly from this package,
 * those fields cannot be private.
 */
package ua.wellarix.ui;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;

@DaggerGenerated
public final class WellarixApplication_MembersInjector implements MembersInjector<WellarixApplication> {
  private final Provider<HiltWorkerFactory> workerFactoryProvider;

  private final Provider<ApplicationAwareBillingClient> billingClientProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  public WellarixApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.workerFactoryProvider = workerFactoryProvider;
    this.billingClientProvider = billingClientProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  public static MembersInjector<WellarixApplication> create(
      Provider<HiltWorkerFactory> workerFactoryProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new WellarixApplication_MembersInjector(workerFactoryProvider, billingClientProvider, userInteractorProvider);
  }

  @Override
  public void injectMembers(WellarixApplication instance) {
    // Each get happens here, at injection time, so each binding's scope decides whether the
    // application receives a shared instance or a new one.
    injectWorkerFactory(instance, workerFactoryProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
    injectUserInteractor(instance, userInteractorProvider.get());
  }

  /**
   * Names the field this method writes; it must match the field's owner and name in
   * WellarixApplication.
   */
  @InjectedFieldSignature("ua.wellarix.ui.WellarixApplication.workerFactory")
  public static void injectWorkerFactory(WellarixApplication instance,
      HiltWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }

  /**
   * Follows the same pattern as injectWorkerFactory: a direct field write with no check, so
   * passing null leaves the field null.
   */
  @InjectedFieldSignature("ua.wellarix.ui.WellarixApplication.billingClient")
  public static void injectBillingClient(WellarixApplication instance,
      ApplicationAwareBillingClient billingClient) {
    instance.billingClient = billingClient;
  }

  @InjectedFieldSignature("ua.wellarix.ui.WellarixApplication.userInteractor")
  public static void injectUserInteractor(WellarixApplication instance,
      UserInteractor userInteractor) {
    instance.userInteractor = userInteractor;
  }
}
