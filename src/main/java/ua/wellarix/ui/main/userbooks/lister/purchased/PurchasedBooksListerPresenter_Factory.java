/*
 * Dagger factory that builds a PurchasedBooksListerPresenter from a BookInteractor and a function
 * that maps a list of Book responses to a list of FeaturedBookEntity items. On every call, get
 * pulls a fresh value from each of the two providers and passes them to newInstance in constructor
 * order. create is the static way to build the factory itself from the same two providers.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.Book;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

@DaggerGenerated
public final class PurchasedBooksListerPresenter_Factory implements Factory<PurchasedBooksListerPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  /**
   * The wildcards let any function that accepts a supertype of List<Book> and returns a subtype of
   * List<FeaturedBookEntity> be bound here.
   */
  private final Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider;

  public PurchasedBooksListerPresenter_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
    this.mapBooksDtoProvider = mapBooksDtoProvider;
  }

  @Override
  public PurchasedBooksListerPresenter get() {
    return newInstance(bookInteractorProvider.get(), mapBooksDtoProvider.get());
  }

  public static PurchasedBooksListerPresenter_Factory create(
      Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider) {
    return new PurchasedBooksListerPresenter_Factory(bookInteractorProvider, mapBooksDtoProvider);
  }

  public static PurchasedBooksListerPresenter newInstance(BookInteractor bookInteractor,
      Function1<? super List<Book>, ? extends List<FeaturedBookEntity>> mapBooksDto) {
    return new PurchasedBooksListerPresenter(bookInteractor, mapBooksDto);
  }
}
