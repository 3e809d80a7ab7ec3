/*
 * Creates BookRepository instances from two remote clients, WellarixApi and
 * WellarixDownloadingApi, held as separate providers. Each get() resolves both, the general API
 * first, and passes them to RepositoryModule through the static provides method, where a null
 * return is rejected.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.data.api.WellarixDownloadingApi;
import ua.wellarix.mobile.domain.repository.remote.BookRepository;

@DaggerGenerated
public final class RepositoryModule_ProvidesBookRepositoryFactory implements Factory<BookRepository> {
  private final RepositoryModule module;

  private final Provider<WellarixApi> wellarixApiProvider;

  /**
   * The downloading API is a separate type from WellarixApi, so the two clients are resolved
   * independently and may differ in their own setup.
   */
  private final Provider<WellarixDownloadingApi> downloadApiProvider;

  public RepositoryModule_ProvidesBookRepositoryFactory(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider, Provider<WellarixDownloadingApi> downloadApiProvider) {
    this.module = module;
    this.wellarixApiProvider = wellarixApiProvider;
    this.downloadApiProvider = downloadApiProvider;
  }

  @Override
  public BookRepository get() {
    // Argument order matters: the module method takes the general API first and the downloading
    // API second, matching the order of the providers.
    return providesBookRepository(module, wellarixApiProvider.get(), downloadApiProvider.get());
  }

  public static RepositoryModule_ProvidesBookRepositoryFactory create(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider, Provider<WellarixDownloadingApi> downloadApiProvider) {
    return new RepositoryModule_ProvidesBookRepositoryFactory(module, wellarixApiProvider, downloadApiProvider);
  }

  public static BookRepository providesBookRepository(RepositoryModule instance, WellarixApi api,
      WellarixDownloadingApi downloadApi) {
    // Callers that already hold both clients can use this static method directly and still get the
    // non-null guarantee.
    return Preconditions.checkNotNullFromProvides(instance.providesBookRepository(api, downloadApi));
  }
}
