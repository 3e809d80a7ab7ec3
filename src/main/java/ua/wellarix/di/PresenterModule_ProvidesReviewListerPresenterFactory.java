/*
 * Builds a ReviewListerPresenter on request. get() takes a ReviewInteractor from its provider at
 * call time and passes it, with the stored PresenterModule, to the static provides method. That
 * method calls the module and rejects a null result.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.review.lister.ReviewListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesReviewListerPresenterFactory implements Factory<ReviewListerPresenter> {
  private final PresenterModule module;

  /**
   * This provider is queried once per get(), so each new presenter receives whatever interactor
   * the provider returns at that moment.
   */
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  public PresenterModule_ProvidesReviewListerPresenterFactory(PresenterModule module,
      Provider<ReviewInteractor> reviewInteractorProvider) {
    this.module = module;
    this.reviewInteractorProvider = reviewInteractorProvider;
  }

  @Override
  public ReviewListerPresenter get() {
    return providesReviewListerPresenter(module, reviewInteractorProvider.get());
  }

  public static PresenterModule_ProvidesReviewListerPresenterFactory create(PresenterModule module,
      Provider<ReviewInteractor> reviewInteractorProvider) {
    return new PresenterModule_ProvidesReviewListerPresenterFactory(module, reviewInteractorProvider);
  }

  public static ReviewListerPresenter providesReviewListerPresenter(PresenterModule instance,
      ReviewInteractor reviewInteractor) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // either yields a presenter or fails at this point.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewListerPresenter(reviewInteractor));
  }
}
