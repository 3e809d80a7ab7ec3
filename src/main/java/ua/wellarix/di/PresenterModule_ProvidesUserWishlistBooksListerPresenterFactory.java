/*
 * Creates UserWishlistBooksListerPresenter objects by resolving a BookInteractor from its provider
 * on each get() and passing it to PresenterModule. A null return from the module is rejected in
 * the static provides method, which both get() and outside callers use.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesUserWishlistBooksListerPresenterFactory implements Factory<UserWishlistBooksListerPresenter> {
  private final PresenterModule module;

  /**
   * The same BookInteractor type that the search and reading-list presenters receive; this factory
   * only asks its provider and does not share an instance itself.
   */
  private final Provider<BookInteractor> bookInteractorProvider;

  public PresenterModule_ProvidesUserWishlistBooksListerPresenterFactory(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider) {
    this.module = module;
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override
  public UserWishlistBooksListerPresenter get() {
    return providesUserWishlistBooksListerPresenter(module, bookInteractorProvider.get());
  }

  public static PresenterModule_ProvidesUserWishlistBooksListerPresenterFactory create(
      PresenterModule module, Provider<BookInteractor> bookInteractorProvider) {
    return new PresenterModule_ProvidesUserWishlistBooksListerPresenterFactory(module, bookInteractorProvider);
  }

  public static UserWishlistBooksListerPresenter providesUserWishlistBooksListerPresenter(
      PresenterModule instance, BookInteractor bookInteractor) {
    // Wrapping the module call in checkNotNullFromProvides makes a null wishlist presenter fail
    // here with NullPointerException rather than later in the screen using it.
    return Preconditions.checkNotNullFromProvides(instance.providesUserWishlistBooksListerPresenter(bookInteractor));
  }
}
