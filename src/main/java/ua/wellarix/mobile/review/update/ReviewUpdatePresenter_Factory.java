/*
 * Assembles ReviewUpdatePresenter objects from three providers: a ReviewInteractor, a mapper from
 * BookReview to FeaturedBookReviewEntity, and a mapper from FeaturedBookReviewEntity to
 * BookReviewUpdate. get() resolves all three and passes them to newInstance, which calls the
 * constructor. create builds a factory around the providers. The two mappers convert in opposite
 * directions between the domain types and FeaturedBookReviewEntity.
 */
package ua.wellarix.mobile.review.update;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate;
import ua.wellarix.mobile.domain.entity.response.BookReview;
import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewUpdatePresenter_Factory implements Factory<ReviewUpdatePresenter> {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  // This is the inbound mapper, from BookReview to FeaturedBookReviewEntity, and it is passed as
  // the second constructor argument.
  private final Provider<Function1<? super BookReview, FeaturedBookReviewEntity>> mapReviewDtoProvider;

  // This is the outbound mapper, from FeaturedBookReviewEntity to BookReviewUpdate, and it fills
  // the third constructor parameter.
  private final Provider<Function1<? super FeaturedBookReviewEntity, BookReviewUpdate>> mapReviewUpdateDtoProvider;

  public ReviewUpdatePresenter_Factory(Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<Function1<? super BookReview, FeaturedBookReviewEntity>> mapReviewDtoProvider,
      Provider<Function1<? super FeaturedBookReviewEntity, BookReviewUpdate>> mapReviewUpdateDtoProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.mapReviewDtoProvider = mapReviewDtoProvider;
    this.mapReviewUpdateDtoProvider = mapReviewUpdateDtoProvider;
  }

  @Override
  public ReviewUpdatePresenter get() {
    // The provider order must match newInstance's parameter order. The two mappers are distinct
    // Function1 types, so swapping them would fail to compile.
    return newInstance(reviewInteractorProvider.get(), mapReviewDtoProvider.get(), mapReviewUpdateDtoProvider.get());
  }

  public static ReviewUpdatePresenter_Factory create(
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<Function1<? super BookReview, FeaturedBookReviewEntity>> mapReviewDtoProvider,
      Provider<Function1<? super FeaturedBookReviewEntity, BookReviewUpdate>> mapReviewUpdateDtoProvider) {
    return new ReviewUpdatePresenter_Factory(reviewInteractorProvider, mapReviewDtoProvider, mapReviewUpdateDtoProvider);
  }

  public static ReviewUpdatePresenter newInstance(ReviewInteractor reviewInteractor,
      Function1<? super BookReview, FeaturedBookReviewEntity> mapReviewDto,
      Function1<? super FeaturedBookReviewEntity, BookReviewUpdate> mapReviewUpdateDto) {
    return new ReviewUpdatePresenter(reviewInteractor, mapReviewDto, mapReviewUpdateDto);
  }
}
