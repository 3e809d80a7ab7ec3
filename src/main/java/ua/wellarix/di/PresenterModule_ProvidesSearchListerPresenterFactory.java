/*
 * Creates SearchListerPresenter objects from PresenterModule, feeding each one a BookInteractor
 * fetched from its provider when get() runs. Both get() and the static method end in the same
 * module call and null check.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.search.lister.SearchListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesSearchListerPresenterFactory implements Factory<SearchListerPresenter> {
  private final PresenterModule module;

  /**
   * The search presenter's only dependency; this provider is read on every get() and never stored
   * as a resolved value.
   */
  private final Provider<BookInteractor> bookInteractorProvider;

  public PresenterModule_ProvidesSearchListerPresenterFactory(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider) {
    this.module = module;
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override
  public SearchListerPresenter get() {
    return providesSearchListerPresenter(module, bookInteractorProvider.get());
  }

  public static PresenterModule_ProvidesSearchListerPresenterFactory create(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider) {
    return new PresenterModule_ProvidesSearchListerPresenterFactory(module, bookInteractorProvider);
  }

  public static SearchListerPresenter providesSearchListerPresenter(PresenterModule instance,
      BookInteractor bookInteractor) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // instead of letting null reach the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesSearchListerPresenter(bookInteractor));
  }
}
