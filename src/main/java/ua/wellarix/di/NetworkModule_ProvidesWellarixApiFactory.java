/*
 * Joins the HTTP pieces: an OkHttpClient, a Moshi instance and an AuthenticatedHeaderInterceptor,
 * each from its own provider, are handed to NetworkModule.providesWellarixApi. Those providers can
 * be backed by the client, Moshi and authenticated interceptor factories, and that interceptor in
 * turn needs a StorageInteractor.
 */
package ua.wellarix.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.data.network.header.AuthenticatedHeaderInterceptor;

/**
 * Supplies WellarixApi from the HTTP client, Moshi and the authenticated header interceptor. Each
 * get() calls the module again.
 */
@DaggerGenerated
public final class NetworkModule_ProvidesWellarixApiFactory implements Factory<WellarixApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * The unauthenticated interceptor is not an input here; only the authenticated one reaches the
   * API.
   */
  private final Provider<AuthenticatedHeaderInterceptor> authenticatedHeaderInterceptorProvider;

  public NetworkModule_ProvidesWellarixApiFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider,
      Provider<AuthenticatedHeaderInterceptor> authenticatedHeaderInterceptorProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
    this.moshiProvider = moshiProvider;
    this.authenticatedHeaderInterceptorProvider = authenticatedHeaderInterceptorProvider;
  }

  @Override
  public WellarixApi get() {
    // Resolution order is client, then Moshi, then interceptor. A failure in an earlier provider
    // stops the later ones from running.
    return providesWellarixApi(module, httpClientProvider.get(), moshiProvider.get(), authenticatedHeaderInterceptorProvider.get());
  }

  public static NetworkModule_ProvidesWellarixApiFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider, Provider<Moshi> moshiProvider,
      Provider<AuthenticatedHeaderInterceptor> authenticatedHeaderInterceptorProvider) {
    return new NetworkModule_ProvidesWellarixApiFactory(module, httpClientProvider, moshiProvider, authenticatedHeaderInterceptorProvider);
  }

  public static WellarixApi providesWellarixApi(NetworkModule instance, OkHttpClient httpClient,
      Moshi moshi, AuthenticatedHeaderInterceptor authenticatedHeaderInterceptor) {
    // Forwards the three values in the module method's argument order. A null result becomes a
    // NullPointerException through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.providesWellarixApi(httpClient, moshi, authenticatedHeaderInterceptor));
  }
}
