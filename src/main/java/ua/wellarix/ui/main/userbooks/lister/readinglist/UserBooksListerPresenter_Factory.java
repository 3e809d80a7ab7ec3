/*
 * Dagger factory that assembles a UserBooksListerPresenter from seven dependencies: interactors
 * for books, user, notes and bookmarks, a FirebaseAnalytics instance, and two mapping functions
 * between book types and FeaturedBookEntity. Each dependency arrives as a Provider kept in a final
 * field. get resolves every provider on each call and forwards the values to newInstance, which
 * calls the presenter's constructor. create and the public constructor both build the factory from
 * the same seven providers. The argument order is identical in all of them and must match the
 * presenter's constructor.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.data.entity.book.DatabaseBookInfoWithProgress;
import ua.wellarix.mobile.domain.entity.response.Book;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

@DaggerGenerated
public final class UserBooksListerPresenter_Factory implements Factory<UserBooksListerPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NoteInteractor> noteInteractorProvider;

  private final Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  /**
   * Maps one DatabaseBookInfoWithProgress to one FeaturedBookEntity; the wildcard also accepts
   * functions declared on any supertype of the input.
   */
  private final Provider<Function1<? super DatabaseBookInfoWithProgress, FeaturedBookEntity>> mapBookWithProgressDtoProvider;

  /**
   * Runs the opposite way to the previous mapper, from a FeaturedBookEntity to a Book; the output
   * type is fixed, with no wildcard.
   */
  private final Provider<Function1<? super FeaturedBookEntity, Book>> mapBookPresentationDtoProvider;

  public UserBooksListerPresenter_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Function1<? super DatabaseBookInfoWithProgress, FeaturedBookEntity>> mapBookWithProgressDtoProvider,
      Provider<Function1<? super FeaturedBookEntity, Book>> mapBookPresentationDtoProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.noteInteractorProvider = noteInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapBookWithProgressDtoProvider = mapBookWithProgressDtoProvider;
    this.mapBookPresentationDtoProvider = mapBookPresentationDtoProvider;
  }

  @Override
  public UserBooksListerPresenter get() {
    // Every provider is queried on each get, so each presenter receives whatever instances the
    // providers hand out at that moment. Nothing is cached in this factory.
    return newInstance(bookInteractorProvider.get(), userInteractorProvider.get(), noteInteractorProvider.get(), bookmarkInteractorProvider.get(), analyticsProvider.get(), mapBookWithProgressDtoProvider.get(), mapBookPresentationDtoProvider.get());
  }

  public static UserBooksListerPresenter_Factory create(
      Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<Function1<? super DatabaseBookInfoWithProgress, FeaturedBookEntity>> mapBookWithProgressDtoProvider,
      Provider<Function1<? super FeaturedBookEntity, Book>> mapBookPresentationDtoProvider) {
    return new UserBooksListerPresenter_Factory(bookInteractorProvider, userInteractorProvider, noteInteractorProvider, bookmarkInteractorProvider, analyticsProvider, mapBookWithProgressDtoProvider, mapBookPresentationDtoProvider);
  }

  /**
   * Static entry point for dependencies that are already resolved; it bypasses the providers and
   * passes its seven arguments straight to the constructor in the same order.
   */
  public static UserBooksListerPresenter newInstance(BookInteractor bookInteractor,
      UserInteractor userInteractor, NoteInteractor noteInteractor,
      BookmarkInteractor bookmarkInteractor, FirebaseAnalytics analytics,
      Function1<? super DatabaseBookInfoWithProgress, FeaturedBookEntity> mapBookWithProgressDto,
      Function1<? super FeaturedBookEntity, Book> mapBookPresentationDto) {
    return new UserBooksListerPresenter(bookInteractor, userInteractor, noteInteractor, bookmarkInteractor, analytics, mapBookWithProgressDto, mapBookPresentationDto);
  }
}
