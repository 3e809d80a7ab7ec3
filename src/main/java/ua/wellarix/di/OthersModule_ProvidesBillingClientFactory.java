/*
 * Supplies an ApplicationAwareBillingClient to Dagger: get() takes a Context from its provider and
 * passes it through the static helper to OthersModule.providesBillingClient. No instance is kept
 * here, so each get() yields whatever the module method returns at that moment.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;

@DaggerGenerated
public final class OthersModule_ProvidesBillingClientFactory implements Factory<ApplicationAwareBillingClient> {
  private final OthersModule module;

  private final Provider<Context> contextProvider;

  public OthersModule_ProvidesBillingClientFactory(OthersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationAwareBillingClient get() {
    return providesBillingClient(module, contextProvider.get());
  }

  public static OthersModule_ProvidesBillingClientFactory create(OthersModule module,
      Provider<Context> contextProvider) {
    return new OthersModule_ProvidesBillingClientFactory(module, contextProvider);
  }

  public static ApplicationAwareBillingClient providesBillingClient(OthersModule instance,
      Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a billing client that passes
    // through here is never null.
    return Preconditions.checkNotNullFromProvides(instance.providesBillingClient(context));
  }
}
