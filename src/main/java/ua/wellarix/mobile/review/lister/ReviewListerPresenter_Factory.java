/*
 * Creates ReviewListerPresenter objects from two providers: one for a ReviewInteractor and one for
 * a function turning a list of BookReview into a list of FeaturedBookReviewEntity. get() unwraps
 * both providers and forwards them to newInstance, which runs the constructor. create just wraps
 * the providers in a new factory.
 */
package ua.wellarix.mobile.review.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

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
public final class ReviewListerPresenter_Factory implements Factory<ReviewListerPresenter> {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  // The wildcards accept any function whose input type is List of BookReview or a supertype of it,
  // and whose result is a List of FeaturedBookReviewEntity or a subtype of it.
  private final Provider<Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>>> mapReviewsDtoProvider;

  public ReviewListerPresenter_Factory(Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>>> mapReviewsDtoProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.mapReviewsDtoProvider = mapReviewsDtoProvider;
  }

  @Override
  public ReviewListerPresenter get() {
    // Both providers are resolved on each call, in constructor argument order, with nothing cached
    // between calls.
    return newInstance(reviewInteractorProvider.get(), mapReviewsDtoProvider.get());
  }

  public static ReviewListerPresenter_Factory create(
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>>> mapReviewsDtoProvider) {
    return new ReviewListerPresenter_Factory(reviewInteractorProvider, mapReviewsDtoProvider);
  }

  public static ReviewListerPresenter newInstance(ReviewInteractor reviewInteractor,
      Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>> mapReviewsDto) {
    return new ReviewListerPresenter(reviewInteractor, mapReviewsDto);
  }
}
