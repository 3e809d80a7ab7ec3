/*
 * Builds a CategoryPagerPresenter from a single BookInteractor provider. Each get() reads the
 * provider and calls newInstance, so every call returns a new presenter; create() and the
 * constructor build the same factory.
 */
package ua.wellarix.ui.main.category.pager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;

@DaggerGenerated
public final class CategoryPagerPresenter_Factory implements Factory<CategoryPagerPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  public CategoryPagerPresenter_Factory(Provider<BookInteractor> bookInteractorProvider) {
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override
  public CategoryPagerPresenter get() {
    return newInstance(bookInteractorProvider.get());
  }

  public static CategoryPagerPresenter_Factory create(
      Provider<BookInteractor> bookInteractorProvider) {
    return new CategoryPagerPresenter_Factory(bookInteractorProvider);
  }

  /**
   * Static so a presenter can be built from a ready interactor without a provider.
   */
  public static CategoryPagerPresenter newInstance(BookInteractor bookInteractor) {
    return new CategoryPagerPresenter(bookInteractor);
  }
}
