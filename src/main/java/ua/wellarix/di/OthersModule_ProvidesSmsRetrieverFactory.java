/*
 * Supplies an SmsRetrieverClient to Dagger by passing the Context from contextProvider to
 * OthersModule.providesSmsRetriever. get() resolves the Context on each call and delegates to the
 * static helper. That helper can also be called directly with a Context the caller already has.
 */
package ua.wellarix.di;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class OthersModule_ProvidesSmsRetrieverFactory implements Factory<SmsRetrieverClient> {
  private final OthersModule module;

  private final Provider<Context> contextProvider;

  public OthersModule_ProvidesSmsRetrieverFactory(OthersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SmsRetrieverClient get() {
    return providesSmsRetriever(module, contextProvider.get());
  }

  public static OthersModule_ProvidesSmsRetrieverFactory create(OthersModule module,
      Provider<Context> contextProvider) {
    return new OthersModule_ProvidesSmsRetrieverFactory(module, contextProvider);
  }

  public static SmsRetrieverClient providesSmsRetriever(OthersModule instance, Context context) {
    // A null client from the module makes checkNotNullFromProvides throw instead of handing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.providesSmsRetriever(context));
  }
}
