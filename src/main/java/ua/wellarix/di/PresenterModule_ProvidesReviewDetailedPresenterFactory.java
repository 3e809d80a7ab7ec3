/*
 * Supplies ReviewDetailedPresenter objects from a ReviewInteractor. get resolves the interactor
 * through its provider and hands it to the static providesReviewDetailedPresenter, which calls the
 * PresenterModule and refuses a null result. Every get call repeats this, so no presenter is kept
 * here.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.review.detailed.ReviewDetailedPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesReviewDetailedPresenterFactory implements Factory<ReviewDetailedPresenter> {
  private final PresenterModule module;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  /**
   * Holds the provider without calling it; a null provider fails only once get runs.
   */
  public PresenterModule_ProvidesReviewDetailedPresenterFactory(PresenterModule module,
      Provider<ReviewInteractor> reviewInteractorProvider) {
    this.module = module;
    this.reviewInteractorProvider = reviewInteractorProvider;
  }

  @Override
  public ReviewDetailedPresenter get() {
    // The interactor is requested again on each call rather than being reused.
    return providesReviewDetailedPresenter(module, reviewInteractorProvider.get());
  }

  public static PresenterModule_ProvidesReviewDetailedPresenterFactory create(
      PresenterModule module, Provider<ReviewInteractor> reviewInteractorProvider) {
    return new PresenterModule_ProvidesReviewDetailedPresenterFactory(module, reviewInteractorProvider);
  }

  public static ReviewDetailedPresenter providesReviewDetailedPresenter(PresenterModule instance,
      ReviewInteractor reviewInteractor) {
    // Throws NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewDetailedPresenter(reviewInteractor));
  }
}
