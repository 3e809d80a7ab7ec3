/*
 * Supplies a ReviewRepository from the RepositoryModule and a WellarixApi. The constructor and
 * create() only keep the module and the api provider. get() is the point where the api is resolved
 * and the module method is invoked through the static providesReviewRepository, which refuses a
 * null return.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.domain.repository.remote.ReviewRepository;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvidesReviewRepositoryFactory implements Factory<ReviewRepository> {
  private final RepositoryModule module;

  private final Provider<WellarixApi> wellarixApiProvider;

  public RepositoryModule_ProvidesReviewRepositoryFactory(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    this.module = module;
    this.wellarixApiProvider = wellarixApiProvider;
  }

  @Override
  public ReviewRepository get() {
    // Builds a new ReviewRepository on every call from the module and the current WellarixApi. Any
    // reuse has to be arranged outside this class.
    return providesReviewRepository(module, wellarixApiProvider.get());
  }

  // Static alternative to the constructor, taking the same arguments and storing the same
  // references.
  public static RepositoryModule_ProvidesReviewRepositoryFactory create(RepositoryModule module,
      Provider<WellarixApi> wellarixApiProvider) {
    return new RepositoryModule_ProvidesReviewRepositoryFactory(module, wellarixApiProvider);
  }

  public static ReviewRepository providesReviewRepository(RepositoryModule instance,
      WellarixApi wellarixApi) {
    // Throws NullPointerException rather than passing on a null ReviewRepository.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewRepository(wellarixApi));
  }
}
