/*
 * Builds PopularFilterPresenter instances for Dagger. On every call, get pulls a BookInteractor
 * from its provider and hands it to newInstance, so each get builds a new presenter.
 */
package ua.wellarix.ui.main.popular.filter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;

@DaggerGenerated
public final class PopularFilterPresenter_Factory implements Factory<PopularFilterPresenter> {
  private final Provider<BookInteractor> bookInteractorProvider;

  public PopularFilterPresenter_Factory(Provider<BookInteractor> bookInteractorProvider) {
    super();
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override  // javax.inject.Provider
  public PopularFilterPresenter get() {
    return PopularFilterPresenter_Factory.newInstance(bookInteractorProvider.get());
  }

  public static PopularFilterPresenter_Factory create(Provider<BookInteractor> bookInteractorProvider) {
    return new PopularFilterPresenter_Factory(bookInteractorProvider);
  }

  /**
   * Static, so code that already holds a BookInteractor can build a presenter without going
   * through a provider.
   */
  public static PopularFilterPresenter newInstance(BookInteractor bookInteractor) {
    return new PopularFilterPresenter(bookInteractor);
  }
}
