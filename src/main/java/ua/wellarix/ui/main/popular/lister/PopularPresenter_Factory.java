/*
 * Supplies PopularPresenter instances to Dagger from three providers: a BookInteractor, a
 * UserInteractor, and a function that maps a list of BookCategory to a list of
 * FeaturedBookCategoryEntity. Each get reads all three providers and builds a new presenter
 * through newInstance. newInstance also serves callers that already hold the dependencies.
 */
package ua.wellarix.ui.main.popular.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.BookCategory;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity;

@DaggerGenerated
public final class PopularPresenter_Factory implements Factory<PopularPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The wildcards accept any mapper whose input is List<BookCategory> or a supertype, and whose
   * output is a list of FeaturedBookCategoryEntity or a subtype.
   */
  private final Provider<Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>>> mapBookDtoProvider;

  public PopularPresenter_Factory(Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>>> mapBookDtoProvider) {
    super();
    this.bookInteractorProvider = bookInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.mapBookDtoProvider = mapBookDtoProvider;
  }

  @Override  // javax.inject.Provider
  public PopularPresenter get() {
    // The providers are read in constructor-argument order: the book interactor, then the user
    // interactor, then the mapper.
    return PopularPresenter_Factory.newInstance(bookInteractorProvider.get(), userInteractorProvider.get(), mapBookDtoProvider.get());
  }

  public static PopularPresenter_Factory create(Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>>> mapBookDtoProvider) {
    return new PopularPresenter_Factory(bookInteractorProvider, userInteractorProvider, mapBookDtoProvider);
  }

  public static PopularPresenter newInstance(BookInteractor bookInteractor,
      UserInteractor userInteractor,
      Function1<? super List<BookCategory>, ? extends List<FeaturedBookCategoryEntity>> mapBookDto) {
    return new PopularPresenter(bookInteractor, userInteractor, mapBookDto);
  }
}
