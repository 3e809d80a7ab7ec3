/*
 * Supplies the AuthenticatedHeaderInterceptor, which NetworkModule builds from a
 * StorageInteractor; the WellarixApi factory takes this interceptor as an input. get() resolves
 * the storage interactor each time, and the static helper forwards it to the module and refuses a
 * null result.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.network.header.AuthenticatedHeaderInterceptor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;

@DaggerGenerated
public final class NetworkModule_ProvidesAuthenticatedHeaderInterceptorFactory implements Factory<AuthenticatedHeaderInterceptor> {
  private final NetworkModule module;

  /**
   * The only dependency, held as a provider so the storage interactor is built only when the
   * interceptor is requested.
   */
  private final Provider<StorageInteractor> storageInteractorProvider;

  public NetworkModule_ProvidesAuthenticatedHeaderInterceptorFactory(NetworkModule module,
      Provider<StorageInteractor> storageInteractorProvider) {
    this.module = module;
    this.storageInteractorProvider = storageInteractorProvider;
  }

  @Override
  public AuthenticatedHeaderInterceptor get() {
    return providesAuthenticatedHeaderInterceptor(module, storageInteractorProvider.get());
  }

  public static NetworkModule_ProvidesAuthenticatedHeaderInterceptorFactory create(
      NetworkModule module, Provider<StorageInteractor> storageInteractorProvider) {
    return new NetworkModule_ProvidesAuthenticatedHeaderInterceptorFactory(module, storageInteractorProvider);
  }

  public static AuthenticatedHeaderInterceptor providesAuthenticatedHeaderInterceptor(
      NetworkModule instance, StorageInteractor storageInteractor) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesAuthenticatedHeaderInterceptor(storageInteractor));
  }
}
