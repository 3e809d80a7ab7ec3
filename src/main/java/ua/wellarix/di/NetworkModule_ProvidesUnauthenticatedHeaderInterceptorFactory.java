/*
 * Supplies an UnauthenticatedHeaderInterceptor from NetworkModule with no other dependencies.
 * Unlike the authenticated variant, it needs no StorageInteractor, so only the module is stored.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.wellarix.mobile.data.network.header.UnauthenticatedHeaderInterceptor;

@DaggerGenerated
public final class NetworkModule_ProvidesUnauthenticatedHeaderInterceptorFactory implements Factory<UnauthenticatedHeaderInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesUnauthenticatedHeaderInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public UnauthenticatedHeaderInterceptor get() {
    // The module is called again on every get(); no interceptor is kept here.
    return providesUnauthenticatedHeaderInterceptor(module);
  }

  public static NetworkModule_ProvidesUnauthenticatedHeaderInterceptorFactory create(
      NetworkModule module) {
    return new NetworkModule_ProvidesUnauthenticatedHeaderInterceptorFactory(module);
  }

  public static UnauthenticatedHeaderInterceptor providesUnauthenticatedHeaderInterceptor(
      NetworkModule instance) {
    // Throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesUnauthenticatedHeaderInterceptor());
  }
}
