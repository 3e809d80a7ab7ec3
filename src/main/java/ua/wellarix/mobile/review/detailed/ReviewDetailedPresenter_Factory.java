/*
 * Builds ReviewDetailedPresenter objects from two providers: one for a ReviewInteractor and one
 * for a function mapping a BookReview to a FeaturedBookReviewEntity. get() resolves both providers
 * at call time and passes them to newInstance, which calls the presenter constructor. create only
 * wraps the given providers in a new factory.
 */
package ua.wellarix.mobile.review.detailed;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.BookReview;
import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewDetailedPresenter_Factory implements Factory<ReviewDetailedPresenter> {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  // The mapper is typed as a Kotlin Function1, so any function object whose input type is
  // BookReview or a supertype of it can be bound here.
  private final Provider<Function1<? super BookReview, FeaturedBookReviewEntity>> mapReviewDtoProvider;

  public ReviewDetailedPresenter_Factory(Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<Function1<? super BookReview, FeaturedBookReviewEntity>> mapReviewDtoProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.mapReviewDtoProvider = mapReviewDtoProvider;
  }

  @Override
  public ReviewDetailedPresenter get() {
    // Both providers are resolved on every call, in constructor argument order, so each presenter
    // gets whatever instances they yield at that moment.
    return newInstance(reviewInteractorProvider.get(), mapReviewDtoProvider.get());
  }

  public static ReviewDetailedPresenter_Factory create(
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<Function1<? super BookReview, FeaturedBookReviewEntity>> mapReviewDtoProvider) {
    return new ReviewDetailedPresenter_Factory(reviewInteractorProvider, mapReviewDtoProvider);
  }

  public static ReviewDetailedPresenter newInstance(ReviewInteractor reviewInteractor,
      Function1<? super BookReview, FeaturedBookReviewEntity> mapReviewDto) {
    return new ReviewDetailedPresenter(reviewInteractor, mapReviewDto);
  }
}
