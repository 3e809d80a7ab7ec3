/*
 * Supplies WellarixDownloadingApi to the Dagger graph by handing an Android Context to
 * NetworkModule.providesWellarixDownloadingApi. create() wires the module and the Context
 * provider, and get() resolves that provider and calls the static method, which rejects a null
 * result.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixDownloadingApi;

/**
 * Dagger factory for WellarixDownloadingApi. The Context is taken from its provider at each get(),
 * not at construction.
 */
@DaggerGenerated
public final class NetworkModule_ProvidesWellarixDownloadingApiFactory implements Factory<WellarixDownloadingApi> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvidesWellarixDownloadingApiFactory(NetworkModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WellarixDownloadingApi get() {
    return providesWellarixDownloadingApi(module, contextProvider.get());
  }

  public static NetworkModule_ProvidesWellarixDownloadingApiFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvidesWellarixDownloadingApiFactory(module, contextProvider);
  }

  public static WellarixDownloadingApi providesWellarixDownloadingApi(NetworkModule instance,
      Context context) {
    // The static form lets code that already holds a Context skip the provider. A null from the
    // module fails here with an exception instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesWellarixDownloadingApi(context));
  }
}
