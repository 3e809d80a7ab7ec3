/*
 * Produces SearchListerPresenter objects from two providers: a BookInteractor and a mapper that
 * turns a list of Book values into a list of FeaturedBookEntity values. The constructor and create
 * only keep the providers. get reads both and forwards them to newInstance, which runs the
 * presenter constructor, so each get call returns a new presenter.
 */
package ua.wellarix.ui.main.search.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.Book;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

@DaggerGenerated
public final class SearchListerPresenter_Factory implements Factory<SearchListerPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  /**
   * The mapper's input may be typed as any supertype of List<Book> and its result as any subtype
   * of List<FeaturedBookEntity>.
   */
  private final Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider;

  public SearchListerPresenter_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
    this.mapBooksDtoProvider = mapBooksDtoProvider;
  }

  @Override
  public SearchListerPresenter get() {
    return newInstance(bookInteractorProvider.get(), mapBooksDtoProvider.get());
  }

  public static SearchListerPresenter_Factory create(
      Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider) {
    return new SearchListerPresenter_Factory(bookInteractorProvider, mapBooksDtoProvider);
  }

  public static SearchListerPresenter newInstance(BookInteractor bookInteractor,
      Function1<? super List<Book>, ? extends List<FeaturedBookEntity>> mapBooksDto) {
    return new SearchListerPresenter(bookInteractor, mapBooksDto);
  }
}
