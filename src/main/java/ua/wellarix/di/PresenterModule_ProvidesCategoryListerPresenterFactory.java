/*
 * Supplies CategoryListerPresenter to Dagger by passing a BookInteractor to
 * PresenterModule.providesCategoryListerPresenter. The factory stores the module and the
 * interactor provider from create(). get() resolves the interactor before delegating to the static
 * helper.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.category.lister.CategoryListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesCategoryListerPresenterFactory implements Factory<CategoryListerPresenter> {
  private final PresenterModule module;

  private final Provider<BookInteractor> bookInteractorProvider;

  public PresenterModule_ProvidesCategoryListerPresenterFactory(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider) {
    this.module = module;
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override
  public CategoryListerPresenter get() {
    // Each call fetches the BookInteractor again and asks the module for a presenter. This class
    // keeps neither between calls.
    return providesCategoryListerPresenter(module, bookInteractorProvider.get());
  }

  public static PresenterModule_ProvidesCategoryListerPresenterFactory create(
      PresenterModule module, Provider<BookInteractor> bookInteractorProvider) {
    return new PresenterModule_ProvidesCategoryListerPresenterFactory(module, bookInteractorProvider);
  }

  public static CategoryListerPresenter providesCategoryListerPresenter(PresenterModule instance,
      BookInteractor bookInteractor) {
    // A null presenter from the module makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.providesCategoryListerPresenter(bookInteractor));
  }
}
