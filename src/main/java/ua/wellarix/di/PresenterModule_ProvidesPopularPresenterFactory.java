/*
 * Builds PopularPresenter objects from two dependencies, a BookInteractor and a UserInteractor.
 * The constructor or create stores the module and both providers. get resolves them in that order
 * and passes them to the static providesPopularPresenter, which calls the module method and
 * refuses null. Each get call repeats the lookups and the construction.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.popular.lister.PopularPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesPopularPresenterFactory implements Factory<PopularPresenter> {
  private final PresenterModule module;

  private final Provider<BookInteractor> bookInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * Stores the two providers without calling them or checking them for null.
   */
  public PresenterModule_ProvidesPopularPresenterFactory(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    this.module = module;
    this.bookInteractorProvider = bookInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public PopularPresenter get() {
    // The book interactor provider is called before the user interactor provider. If the first
    // throws, the second is never asked.
    return providesPopularPresenter(module, bookInteractorProvider.get(), userInteractorProvider.get());
  }

  public static PresenterModule_ProvidesPopularPresenterFactory create(PresenterModule module,
      Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider) {
    return new PresenterModule_ProvidesPopularPresenterFactory(module, bookInteractorProvider, userInteractorProvider);
  }

  public static PopularPresenter providesPopularPresenter(PresenterModule instance,
      BookInteractor bookInteractor, UserInteractor userInteractor) {
    // Usable with already-resolved interactors; a null returned by the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesPopularPresenter(bookInteractor, userInteractor));
  }
}
