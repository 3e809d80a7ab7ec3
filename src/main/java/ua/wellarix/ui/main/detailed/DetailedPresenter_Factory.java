/*
 * Builds DetailedPresenter instances from twelve Providers: a context, the billing client, four
 * interactors, analytics and five mapping functions. The constructor and create only store the
 * providers, and nothing is resolved until get() runs. get() asks each provider for one value and
 * passes them all to newInstance, which calls the presenter constructor. newInstance can also be
 * called directly with ready values, which skips the providers.
 */
package ua.wellarix.ui.main.detailed;

import android.content.Context;

import com.android.billingclient.api.SkuDetails;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.Book;
import ua.wellarix.mobile.domain.entity.response.BookDetails;
import ua.wellarix.mobile.domain.entity.response.BookNote;
import ua.wellarix.mobile.domain.entity.response.BookReview;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.note.entity.NoteEntity;
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity;
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity;
import ua.wellarix.ui.main.detailed.entity.DetailedBookEntity;

@DaggerGenerated
public final class DetailedPresenter_Factory implements Factory<DetailedPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ApplicationAwareBillingClient> billingClientProvider;

  private final Provider<BookInteractor> bookInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<NoteInteractor> noteInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Maps a BookDetails response to the screen's DetailedBookEntity; the ? super bound also accepts
   * a function written for a supertype of BookDetails.
   */
  private final Provider<Function1<? super BookDetails, DetailedBookEntity>> mapBookDtoProvider;

  /**
   * Maps in the other direction, taking a DetailedBookEntity and returning a Book.
   */
  private final Provider<Function1<? super DetailedBookEntity, Book>> mapBookPresentationDtoProvider;

  /**
   * Maps a list of billing-library SkuDetails to a list of GooglePurchaseEntity. The wildcards let
   * the function accept a List<SkuDetails> or a list of a SkuDetails subtype, and return any List
   * subtype of GooglePurchaseEntity.
   */
  private final Provider<Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>>> mapSkuDetailsDtoProvider;

  /**
   * Maps the BookNote list to a list of NoteEntity, which may be any List subtype.
   */
  private final Provider<Function1<? super List<BookNote>, ? extends List<NoteEntity>>> mapNotesDtoProvider;

  /**
   * Maps the BookReview list to a list of FeaturedBookReviewEntity, with the same wildcard rules
   * as the notes mapper.
   */
  private final Provider<Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>>> mapReviewsDtoProvider;

  public DetailedPresenter_Factory(Provider<Context> contextProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Function1<? super BookDetails, DetailedBookEntity>> mapBookDtoProvider,
      Provider<Function1<? super DetailedBookEntity, Book>> mapBookPresentationDtoProvider,
      Provider<Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>>> mapSkuDetailsDtoProvider,
      Provider<Function1<? super List<BookNote>, ? extends List<NoteEntity>>> mapNotesDtoProvider,
      Provider<Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>>> mapReviewsDtoProvider) {
    // Only stores the providers; none of them is called until get().
    this.contextProvider = contextProvider;
    this.billingClientProvider = billingClientProvider;
    this.bookInteractorProvider = bookInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.noteInteractorProvider = noteInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapBookDtoProvider = mapBookDtoProvider;
    this.mapBookPresentationDtoProvider = mapBookPresentationDtoProvider;
    this.mapSkuDetailsDtoProvider = mapSkuDetailsDtoProvider;
    this.mapNotesDtoProvider = mapNotesDtoProvider;
    this.mapReviewsDtoProvider = mapReviewsDtoProvider;
  }

  @Override
  public DetailedPresenter get() {
    // Each call makes a new DetailedPresenter and asks each of the twelve providers once. For
    // example, two get() calls call contextProvider.get() twice, and whether those calls return
    // the same objects is up to each provider.
    return newInstance(contextProvider.get(), billingClientProvider.get(), bookInteractorProvider.get(), userInteractorProvider.get(), reviewInteractorProvider.get(), noteInteractorProvider.get(), analyticsProvider.get(), mapBookDtoProvider.get(), mapBookPresentationDtoProvider.get(), mapSkuDetailsDtoProvider.get(), mapNotesDtoProvider.get(), mapReviewsDtoProvider.get());
  }

  /**
   * Only wraps the providers. Because no provider is called here, a provider that throws does so
   * at get() and not at creation.
   */
  public static DetailedPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider,
      Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Function1<? super BookDetails, DetailedBookEntity>> mapBookDtoProvider,
      Provider<Function1<? super DetailedBookEntity, Book>> mapBookPresentationDtoProvider,
      Provider<Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>>> mapSkuDetailsDtoProvider,
      Provider<Function1<? super List<BookNote>, ? extends List<NoteEntity>>> mapNotesDtoProvider,
      Provider<Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>>> mapReviewsDtoProvider) {
    return new DetailedPresenter_Factory(contextProvider, billingClientProvider, bookInteractorProvider, userInteractorProvider, reviewInteractorProvider, noteInteractorProvider, analyticsProvider, mapBookDtoProvider, mapBookPresentationDtoProvider, mapSkuDetailsDtoProvider, mapNotesDtoProvider, mapReviewsDtoProvider);
  }

  /**
   * The arguments go to the DetailedPresenter constructor in this same order. The five mappers
   * have distinct generic types, so passing two of them in swapped positions is rejected at
   * compile time.
   */
  public static DetailedPresenter newInstance(Context context,
      ApplicationAwareBillingClient billingClient, BookInteractor bookInteractor,
      UserInteractor userInteractor, ReviewInteractor reviewInteractor,
      NoteInteractor noteInteractor, FirebaseAnalytics analytics,
      Function1<? super BookDetails, DetailedBookEntity> mapBookDto,
      Function1<? super DetailedBookEntity, Book> mapBookPresentationDto,
      Function1<? super List<? extends SkuDetails>, ? extends List<GooglePurchaseEntity>> mapSkuDetailsDto,
      Function1<? super List<BookNote>, ? extends List<NoteEntity>> mapNotesDto,
      Function1<? super List<BookReview>, ? extends List<FeaturedBookReviewEntity>> mapReviewsDto) {
    return new DetailedPresenter(context, billingClient, bookInteractor, userInteractor, reviewInteractor, noteInteractor, analytics, mapBookDto, mapBookPresentationDto, mapSkuDetailsDto, mapNotesDto, mapReviewsDto);
  }
}
