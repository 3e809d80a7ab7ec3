/*
 * Injects GooglePurchaseFragment's fields from three providers kept from construction.
 * injectMembers takes a value from each provider in turn (presenter, billing client, then ixrolia)
 * and passes it to a static setter. Each setter can also be called on its own to set a single
 * field. Providers are only asked for values when injectMembers runs, so whether an object is
 * shared or new is decided by each provider.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google;

import com.ixrolia.android.Ixrolia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;

/**
 * Fills GooglePurchaseFragment's presenter, billingClient and ixrolia by direct assignment.
 * Those fields must therefore stay non-final and visible within this package.
 */
@DaggerGenerated
public final class GooglePurchaseFragment_MembersInjector implements MembersInjector<GooglePurchaseFragment> {
  private final Provider<GooglePurchasePresenter> presenterProvider;

  private final Provider<ApplicationAwareBillingClient> billingClientProvider;

  private final Provider<Ixrolia> ixroliaProvider;

  public GooglePurchaseFragment_MembersInjector(Provider<GooglePurchasePresenter> presenterProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<Ixrolia> ixroliaProvider) {
    this.presenterProvider = presenterProvider;
    this.billingClientProvider = billingClientProvider;
    this.ixroliaProvider = ixroliaProvider;
  }

  /**
   * Takes the same arguments as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<GooglePurchaseFragment> create(
      Provider<GooglePurchasePresenter> presenterProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<Ixrolia> ixroliaProvider) {
    return new GooglePurchaseFragment_MembersInjector(presenterProvider, billingClientProvider, ixroliaProvider);
  }

  @Override
  public void injectMembers(GooglePurchaseFragment instance) {
    // Each provider's get is called once per injectMembers call, so a provider that does not cache
    // gives every injected fragment its own object.
    injectPresenter(instance, presenterProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
    injectIxrolia(instance, ixroliaProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field this setter writes; this string
   * and the assignment below must change together if the field is renamed.
   */
  @InjectedFieldSignature("ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchaseFragment.presenter")
  public static void injectPresenter(GooglePurchaseFragment instance,
      GooglePurchasePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchaseFragment.billingClient")
  public static void injectBillingClient(GooglePurchaseFragment instance,
      ApplicationAwareBillingClient billingClient) {
    instance.billingClient = billingClient;
  }

  @InjectedFieldSignature("ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchaseFragment.ixrolia")
  public static void injectIxrolia(GooglePurchaseFragment instance, Ixrolia ixrolia) {
    instance.ixrolia = ixrolia;
  }
}
