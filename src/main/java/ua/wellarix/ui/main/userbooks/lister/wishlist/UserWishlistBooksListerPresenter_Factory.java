/*
 * Builds UserWishlistBooksListerPresenter instances for Dagger from three providers: a
 * BookInteractor, a function turning a list of Book into a list of FeaturedBookEntity, and a
 * function turning one FeaturedBookEntity back into a Book. The get method draws one value from
 * each provider and hands them to newInstance, which calls the presenter constructor with the
 * arguments in that fixed order.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.Book;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

@DaggerGenerated
public final class UserWishlistBooksListerPresenter_Factory implements Factory<UserWishlistBooksListerPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  /**
   * Supplies the mapping from a list of domain Book objects to the FeaturedBookEntity list the
   * presenter works with.
   */
  private final Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider;

  /**
   * Supplies the reverse mapping, from a single FeaturedBookEntity to the Book it stands for.
   */
  private final Provider<Function1<? super FeaturedBookEntity, Book>> mapBookPresentationDtoProvider;

  public UserWishlistBooksListerPresenter_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider,
      Provider<Function1<? super FeaturedBookEntity, Book>> mapBookPresentationDtoProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
    this.mapBooksDtoProvider = mapBooksDtoProvider;
    this.mapBookPresentationDtoProvider = mapBookPresentationDtoProvider;
  }

  @Override
  public UserWishlistBooksListerPresenter get() {
    // The providers are read again on each call, so two calls can build presenters whose
    // dependencies differ, depending on how each provider is scoped.
    return newInstance(bookInteractorProvider.get(), mapBooksDtoProvider.get(), mapBookPresentationDtoProvider.get());
  }

  public static UserWishlistBooksListerPresenter_Factory create(
      Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider,
      Provider<Function1<? super FeaturedBookEntity, Book>> mapBookPresentationDtoProvider) {
    return new UserWishlistBooksListerPresenter_Factory(bookInteractorProvider, mapBooksDtoProvider, mapBookPresentationDtoProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build a presenter without going through
   * providers.
   */
  public static UserWishlistBooksListerPresenter newInstance(BookInteractor bookInteractor,
      Function1<? super List<Book>, ? extends List<FeaturedBookEntity>> mapBooksDto,
      Function1<? super FeaturedBookEntity, Book> mapBookPresentationDto) {
    return new UserWishlistBooksListerPresenter(bookInteractor, mapBooksDto, mapBookPresentationDto);
  }
}
