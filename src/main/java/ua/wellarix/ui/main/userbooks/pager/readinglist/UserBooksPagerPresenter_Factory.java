/*
 * Supplies UserBooksPagerPresenter instances to Dagger from a UserInteractor provider. The get
 * method reads the interactor and delegates to newInstance, which invokes the presenter
 * constructor.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class UserBooksPagerPresenter_Factory implements Factory<UserBooksPagerPresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public UserBooksPagerPresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public UserBooksPagerPresenter get() {
    return newInstance(userInteractorProvider.get());
  }

  public static UserBooksPagerPresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new UserBooksPagerPresenter_Factory(userInteractorProvider);
  }

  /**
   * Static path for building the presenter when an interactor is already at hand.
   */
  public static UserBooksPagerPresenter newInstance(UserInteractor userInteractor) {
    return new UserBooksPagerPresenter(userInteractor);
  }
}
