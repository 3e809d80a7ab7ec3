/*
 * Builds BookmarkRepository objects by resolving a WellarixApi and a Context from their providers
 * inside get() and passing both to RepositoryModule. Construction stores only providers, so
 * nothing is resolved until the first get(). The static provides method is the shared end point
 * and applies the null check.
 */
package ua.wellarix.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.domain.repository.remote.BookmarkRepository;

/**
 * Factory for BookmarkRepository, which needs both WellarixApi and an Android Context; it keeps no
 * instance between calls.
 */
@DaggerGenerated
public final class RepositoryModule_ProvidesBookmarkRepositoryFactory implements Factory<BookmarkRepository> {
  private final RepositoryModule module;

  private final Provider<WellarixApi> wellarixApiProvider;

  /**
   * Whichever Context the provider supplies is handed directly to the module, so its lifetime is
   * decided by that provider binding.
   */
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvidesBookmarkRepositoryFactory(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.wellarixApiProvider = wellarixApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BookmarkRepository get() {
    // The API is resolved before the Context because Java evaluates arguments left to right; a
    // failure in the API provider means the Context is never requested.
    return providesBookmarkRepository(module, wellarixApiProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvidesBookmarkRepositoryFactory create(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidesBookmarkRepositoryFactory(module, wellarixApiProvider, contextProvider);
  }

  public static BookmarkRepository providesBookmarkRepository(RepositoryModule instance,
      WellarixApi api, Context context) {
    // A null repository from the module is turned into a NullPointerException here instead of
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBookmarkRepository(api, context));
  }
}
