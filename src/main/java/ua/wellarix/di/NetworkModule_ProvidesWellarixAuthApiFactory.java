/*
 * Builds a WellarixAuthApi for Dagger by passing an OkHttpClient, a Moshi instance and an
 * UnauthenticatedHeaderInterceptor to NetworkModule.providesWellarixAuthApi. The generated
 * component calls create() with the module and three providers, then calls get() whenever the API
 * is needed. get() resolves the three providers and delegates to the static
 * providesWellarixAuthApi, which callers that already hold the dependencies can also use directly.
 */
package ua.wellarix.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ua.wellarix.mobile.data.api.WellarixAuthApi;
import ua.wellarix.mobile.data.network.header.UnauthenticatedHeaderInterceptor;

/**
 * Dagger factory for WellarixAuthApi. It holds providers, not values, so the HTTP client, Moshi and
 * interceptor are only obtained when get() runs.
 */
@DaggerGenerated
public final class NetworkModule_ProvidesWellarixAuthApiFactory implements Factory<WellarixAuthApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<UnauthenticatedHeaderInterceptor> unauthenticatedHeaderInterceptorProvider;

  public NetworkModule_ProvidesWellarixAuthApiFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider,
      Provider<UnauthenticatedHeaderInterceptor> unauthenticatedHeaderInterceptorProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
    this.unauthenticatedHeaderInterceptorProvider = unauthenticatedHeaderInterceptorProvider;
  }

  @Override
  public WellarixAuthApi get() {
    // The providers are resolved in argument order: client, then Moshi, then interceptor. Each
    // call repeats this, and this class keeps nothing between calls, so every get() asks the
    // module for an API again.
    return providesWellarixAuthApi(module, httpClientProvider.get(), moshiProvider.get(), unauthenticatedHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesWellarixAuthApiFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider,
      Provider<UnauthenticatedHeaderInterceptor> unauthenticatedHeaderInterceptorProvider) {
    return new NetworkModule_ProvidesWellarixAuthApiFactory(module, httpClientProvider, moshiProvider, unauthenticatedHeaderInterceptorProvider);
  }

  public static WellarixAuthApi providesWellarixAuthApi(NetworkModule instance,
      OkHttpClient httpClient, Moshi moshi,
      UnauthenticatedHeaderInterceptor unauthenticatedHeaderInterceptor) {
    // A null return from the module method makes checkNotNullFromProvides throw, so null is never
    // handed to the graph.
    return Preconditions.checkNotNullFromProvides(instance.providesWellarixAuthApi(httpClient, moshi, unauthenticatedHeaderInterceptor));
  }
}
