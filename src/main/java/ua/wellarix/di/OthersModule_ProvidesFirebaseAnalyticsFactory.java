/*
 * Supplies FirebaseAnalytics to Dagger by forwarding the Context from contextProvider to
 * OthersModule.providesFirebaseAnalytics. create() builds the factory from the module and
 * provider. get() resolves the Context afresh on every call before delegating to the static
 * method.
 */
package ua.wellarix.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class OthersModule_ProvidesFirebaseAnalyticsFactory implements Factory<FirebaseAnalytics> {
  private final OthersModule module;

  private final Provider<Context> contextProvider;

  public OthersModule_ProvidesFirebaseAnalyticsFactory(OthersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return providesFirebaseAnalytics(module, contextProvider.get());
  }

  public static OthersModule_ProvidesFirebaseAnalyticsFactory create(OthersModule module,
      Provider<Context> contextProvider) {
    return new OthersModule_ProvidesFirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics providesFirebaseAnalytics(OthersModule instance, Context context) {
    // get() goes through this static method. A null analytics object from the module stops here
    // with an exception.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseAnalytics(context));
  }
}
