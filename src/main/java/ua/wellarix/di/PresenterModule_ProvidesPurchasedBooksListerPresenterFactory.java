/*
 * Produces PurchasedBooksListerPresenter objects from a BookInteractor. get asks the stored
 * provider for the interactor and passes it to the PresenterModule through the static
 * providesPurchasedBooksListerPresenter, which throws if the module returns null. No presenter is
 * retained between calls.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesPurchasedBooksListerPresenterFactory implements Factory<PurchasedBooksListerPresenter> {
  private final PresenterModule module;

  private final Provider<BookInteractor> bookInteractorProvider;

  /**
   * Only the references are stored; the interactor is resolved later, when get runs.
   */
  public PresenterModule_ProvidesPurchasedBooksListerPresenterFactory(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider) {
    this.module = module;
    this.bookInteractorProvider = bookInteractorProvider;
  }

  @Override
  public PurchasedBooksListerPresenter get() {
    // Resolves the interactor on each invocation instead of reusing an earlier one.
    return providesPurchasedBooksListerPresenter(module, bookInteractorProvider.get());
  }

  public static PresenterModule_ProvidesPurchasedBooksListerPresenterFactory create(
      PresenterModule module, Provider<BookInteractor> bookInteractorProvider) {
    return new PresenterModule_ProvidesPurchasedBooksListerPresenterFactory(module, bookInteractorProvider);
  }

  public static PurchasedBooksListerPresenter providesPurchasedBooksListerPresenter(
      PresenterModule instance, BookInteractor bookInteractor) {
    // Returns the module's presenter unchanged, or throws NullPointerException if it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesPurchasedBooksListerPresenter(bookInteractor));
  }
}
