/*
 * Supplies ReviewUpdatePresenter instances. The constructor or create() stores a PresenterModule
 * and a ReviewInteractor provider, and each get() resolves the interactor and forwards it to the
 * module through the static provides method, where a null result is turned into an exception.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.review.update.ReviewUpdatePresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesReviewUpdatePresenterFactory implements Factory<ReviewUpdatePresenter> {
  private final PresenterModule module;

  /**
   * Resolved lazily inside get(), not in the constructor, so building this factory does not yet
   * create any interactor.
   */
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  public PresenterModule_ProvidesReviewUpdatePresenterFactory(PresenterModule module,
      Provider<ReviewInteractor> reviewInteractorProvider) {
    this.module = module;
    this.reviewInteractorProvider = reviewInteractorProvider;
  }

  @Override
  public ReviewUpdatePresenter get() {
    return providesReviewUpdatePresenter(module, reviewInteractorProvider.get());
  }

  public static PresenterModule_ProvidesReviewUpdatePresenterFactory create(PresenterModule module,
      Provider<ReviewInteractor> reviewInteractorProvider) {
    return new PresenterModule_ProvidesReviewUpdatePresenterFactory(module, reviewInteractorProvider);
  }

  public static ReviewUpdatePresenter providesReviewUpdatePresenter(PresenterModule instance,
      ReviewInteractor reviewInteractor) {
    // Callers holding a ReviewInteractor can call this directly without a factory, and they still
    // get the same non-null guarantee.
    return Preconditions.checkNotNullFromProvides(instance.providesReviewUpdatePresenter(reviewInteractor));
  }
}
