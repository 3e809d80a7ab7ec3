/*
 * Builds a CategoryListerPresenter from a BookInteractor and a mapping function that turns a list
 * of Book into a list of FeaturedBookEntity. Each get() reads both providers and calls
 * newInstance, so every call yields a new presenter; the factory caches nothing.
 */
package ua.wellarix.ui.main.category.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.Book;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity;

@DaggerGenerated
public final class CategoryListerPresenter_Factory implements Factory<CategoryListerPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  /**
   * The wildcards let this binding accept any function that takes a Book list (or a supertype) and
   * returns a FeaturedBookEntity list (or a subtype).
   */
  private final Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider;

  public CategoryListerPresenter_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
    this.mapBooksDtoProvider = mapBooksDtoProvider;
  }

  @Override
  public CategoryListerPresenter get() {
    return newInstance(bookInteractorProvider.get(), mapBooksDtoProvider.get());
  }

  public static CategoryListerPresenter_Factory create(
      Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<Book>, ? extends List<FeaturedBookEntity>>> mapBooksDtoProvider) {
    return new CategoryListerPresenter_Factory(bookInteractorProvider, mapBooksDtoProvider);
  }

  public static CategoryListerPresenter newInstance(BookInteractor bookInteractor,
      Function1<? super List<Book>, ? extends List<FeaturedBookEntity>> mapBooksDto) {
    return new CategoryListerPresenter(bookInteractor, mapBooksDto);
  }
}
