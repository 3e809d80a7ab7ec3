/*
 * Hands an Ixrolia instance to the Dagger graph by passing an Android Context to
 * OthersModule.providesIxrolia. The component builds the factory with create(). get() and the
 * static providesIxrolia share one path, so callers that already hold a Context can skip the
 * provider.
 */
package ua.wellarix.di;

import android.content.Context;

import com.ixrolia.android.Ixrolia;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for Ixrolia. Nothing is cached here, and the Context is resolved through its
 * provider each time get() runs.
 */
@DaggerGenerated
public final class OthersModule_ProvidesIxroliaFactory implements Factory<Ixrolia> {
  private final OthersModule module;

  private final Provider<Context> contextProvider;

  public OthersModule_ProvidesIxroliaFactory(OthersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Ixrolia get() {
    return providesIxrolia(module, contextProvider.get());
  }

  public static OthersModule_ProvidesIxroliaFactory create(OthersModule module,
      Provider<Context> contextProvider) {
    return new OthersModule_ProvidesIxroliaFactory(module, contextProvider);
  }

  public static Ixrolia providesIxrolia(OthersModule instance, Context context) {
    // If the module returns null, checkNotNullFromProvides throws. A null therefore surfaces as an
    // exception at injection time rather than later, at first use.
    return Preconditions.checkNotNullFromProvides(instance.providesIxrolia(context));
  }
}
