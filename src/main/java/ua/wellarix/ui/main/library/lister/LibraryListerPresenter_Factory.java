/*
 * Dagger factory that builds LibraryListerPresenter from a BookInteractor and two list-mapping
 * functions. The constructor only stores the three providers. Each get() pulls one value from
 * every provider, left to right, and hands them to newInstance, which calls the presenter
 * constructor. newInstance can also be called directly with ready-made arguments, bypassing the
 * providers.
 */
package ua.wellarix.ui.main.library.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.BookCategory;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity;
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity;

@DaggerGenerated
public final class LibraryListerPresenter_Factory implements Factory<LibraryListerPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  /**
   * Supplies the first mapper, which turns a list of BookCategory responses into
   * FeaturedBookCategoryEntity items.
   */
  private final Provider<Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>>> mapBookDtoProvider;

  /**
   * Supplies the second mapper. Its input type is the first mapper's output, so the two can be
   * applied one after the other to reach DetailedCategoryEntity lists.
   */
  private final Provider<Function1<? super List<FeaturedBookCategoryEntity>, ? extends List<DetailedCategoryEntity>>> mapBookCategoriesDtoProvider;

  public LibraryListerPresenter_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>>> mapBookDtoProvider,
      Provider<Function1<? super List<FeaturedBookCategoryEntity>, ? extends List<DetailedCategoryEntity>>> mapBookCategoriesDtoProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
    this.mapBookDtoProvider = mapBookDtoProvider;
    this.mapBookCategoriesDtoProvider = mapBookCategoriesDtoProvider;
  }

  @Override
  public LibraryListerPresenter get() {
    // Providers are resolved here rather than in the constructor, so unscoped bindings give each
    // presenter its own interactor and mapper instances.
    return newInstance(bookInteractorProvider.get(), mapBookDtoProvider.get(), mapBookCategoriesDtoProvider.get());
  }

  public static LibraryListerPresenter_Factory create(
      Provider<BookInteractor> bookInteractorProvider,
      Provider<Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>>> mapBookDtoProvider,
      Provider<Function1<? super List<FeaturedBookCategoryEntity>, ? extends List<DetailedCategoryEntity>>> mapBookCategoriesDtoProvider) {
    return new LibraryListerPresenter_Factory(bookInteractorProvider, mapBookDtoProvider, mapBookCategoriesDtoProvider);
  }

  public static LibraryListerPresenter newInstance(BookInteractor bookInteractor,
      Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>> mapBookDto,
      Function1<? super List<FeaturedBookCategoryEntity>, ? extends List<DetailedCategoryEntity>> mapBookCategoriesDto) {
    return new LibraryListerPresenter(bookInteractor, mapBookDto, mapBookCategoriesDto);
  }
}
