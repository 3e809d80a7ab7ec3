/*
 * Dagger factory that builds a ReviewInteractor by delegating to
 * InteractorModule.makeReviewInteractor with a ReviewRepository taken from its provider. The
 * constructor and create only store the module and the provider. Each get call resolves the
 * repository and then calls the module method.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.domain.repository.remote.ReviewRepository;

@DaggerGenerated
public final class InteractorModule_MakeReviewInteractorFactory implements Factory<ReviewInteractor> {
  private final InteractorModule module;

  private final Provider<ReviewRepository> reviewRepositoryProvider;

  public InteractorModule_MakeReviewInteractorFactory(InteractorModule module,
      Provider<ReviewRepository> reviewRepositoryProvider) {
    this.module = module;
    this.reviewRepositoryProvider = reviewRepositoryProvider;
  }

  @Override
  public ReviewInteractor get() {
    // The repository provider is asked again on every get call.
    return makeReviewInteractor(module, reviewRepositoryProvider.get());
  }

  public static InteractorModule_MakeReviewInteractorFactory create(InteractorModule module,
      Provider<ReviewRepository> reviewRepositoryProvider) {
    return new InteractorModule_MakeReviewInteractorFactory(module, reviewRepositoryProvider);
  }

  public static ReviewInteractor makeReviewInteractor(InteractorModule instance,
      ReviewRepository reviewRepository) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // callers never receive a null interactor.
    return Preconditions.checkNotNullFromProvides(instance.makeReviewInteractor(reviewRepository));
  }
}
