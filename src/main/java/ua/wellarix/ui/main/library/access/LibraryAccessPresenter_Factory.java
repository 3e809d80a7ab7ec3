/*
 * Builds LibraryAccessPresenter objects from a UserInteractor Provider. create stores the
 * provider, and get() resolves it and passes the result to newInstance, which calls the
 * constructor.
 */
package ua.wellarix.ui.main.library.access;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class LibraryAccessPresenter_Factory implements Factory<LibraryAccessPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public LibraryAccessPresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public LibraryAccessPresenter get() {
    // Each call makes a new presenter and asks the provider again, so two calls give two
    // presenters.
    return newInstance(userInteractorProvider.get());
  }

  public static LibraryAccessPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new LibraryAccessPresenter_Factory(userInteractorProvider);
  }

  /**
   * Lets a caller that already holds a UserInteractor build a presenter without any Provider.
   */
  public static LibraryAccessPresenter newInstance(UserInteractor userInteractor) {
    return new LibraryAccessPresenter(userInteractor);
  }
}
