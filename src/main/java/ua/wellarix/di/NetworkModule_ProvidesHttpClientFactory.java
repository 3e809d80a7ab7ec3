/*
 * Produces the OkHttpClient from an Android Context through NetworkModule.providesHttpClient. The
 * WellarixApi factory takes this client as one of its inputs.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@DaggerGenerated
public final class NetworkModule_ProvidesHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // The context is looked up per call and no client is cached here, so each call builds a client
    // unless the module returns a shared one.
    return providesHttpClient(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesHttpClientFactory(module, contextProvider);
  }

  public static OkHttpClient providesHttpClient(NetworkModule instance, Context context) {
    // A null from the module method becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesHttpClient(context));
  }
}
