/*
 * Fills the presenter, billingClient and ixrolia fields of a DetailedFragment from three
 * Providers, one field per provider. injectMembers asks each provider for a value and hands it to
 * the matching static setter, which writes the field directly. The static setters can also be
 * called on their own to set a single field.
 */
package ua.wellarix.ui.main.detailed;

import com.ixrolia.android.Ixrolia;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;

@DaggerGenerated
public final class DetailedFragment_MembersInjector implements MembersInjector<DetailedFragment> {
  private final Provider<DetailedPresenter> presenterProvider;

  private final Provider<ApplicationAwareBillingClient> billingClientProvider;

  private final Provider<Ixrolia> ixroliaProvider;

  public DetailedFragment_MembersInjector(Provider<DetailedPresenter> presenterProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<Ixrolia> ixroliaProvider) {
    this.presenterProvider = presenterProvider;
    this.billingClientProvider = billingClientProvider;
    this.ixroliaProvider = ixroliaProvider;
  }

  public static MembersInjector<DetailedFragment> create(
      Provider<DetailedPresenter> presenterProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<Ixrolia> ixroliaProvider) {
    return new DetailedFragment_MembersInjector(presenterProvider, billingClientProvider, ixroliaProvider);
  }

  @Override
  public void injectMembers(DetailedFragment instance) {
    // Each injectMembers call asks every provider once, in the order presenter, billing client,
    // Ixrolia, so injecting twice calls each provider.get() twice.
    injectPresenter(instance, presenterProvider.get());
    injectBillingClient(instance, billingClientProvider.get());
    injectIxrolia(instance, ixroliaProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.detailed.DetailedFragment.presenter")
  public static void injectPresenter(DetailedFragment instance, DetailedPresenter presenter) {
    // Writes the field directly, so the field must be visible from this package and not private;
    // nothing is checked, and a null argument is stored as is.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.detailed.DetailedFragment.billingClient")
  public static void injectBillingClient(DetailedFragment instance,
      ApplicationAwareBillingClient billingClient) {
    // Same direct write as injectPresenter, for the billing client field only.
    instance.billingClient = billingClient;
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.detailed.DetailedFragment.ixrolia")
  public static void injectIxrolia(DetailedFragment instance, Ixrolia ixrolia) {
    // Same direct write for the Ixrolia field; the other two fields are left untouched.
    instance.ixrolia = ixrolia;
  }
}
