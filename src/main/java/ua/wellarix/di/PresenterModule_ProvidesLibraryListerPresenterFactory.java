/*
 * Hands out LibraryListerPresenter objects. get pulls a BookInteractor from its provider and
 * passes it through providesLibraryListerPresenter to the PresenterModule, then returns the
 * non-null result. Nothing is retained between calls.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.library.lister.LibraryListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesLibraryListerPresenterFactory implements Factory<LibraryListerPresenter> {
  private final PresenterModule module;

  private final Provider<BookInteractor> bookInteractorProvider;

  public PresenterModule_ProvidesLibraryListerPresenterFactory(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider) {
    this.module = module;
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override
  public LibraryListerPresenter get() {
    // The lookup is fresh on each call, so whether the BookInteractor is shared depends only on
    // its provider.
    return providesLibraryListerPresenter(module, bookInteractorProvider.get());
  }

  public static PresenterModule_ProvidesLibraryListerPresenterFactory create(
      PresenterModule module, Provider<BookInteractor> bookInteractorProvider) {
    return new PresenterModule_ProvidesLibraryListerPresenterFactory(module, bookInteractorProvider);
  }

  public static LibraryListerPresenter providesLibraryListerPresenter(PresenterModule instance,
      BookInteractor bookInteractor) {
    // Throws NullPointerException if the module method yields null, and otherwise returns the
    // presenter unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesLibraryListerPresenter(bookInteractor));
  }
}
