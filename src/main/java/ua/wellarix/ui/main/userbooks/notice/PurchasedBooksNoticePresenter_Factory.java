/*
 * Creates PurchasedBooksNoticePresenter objects for Dagger, whose single dependency is a
 * UserInteractor. The get method takes an interactor from the stored provider and passes it to
 * newInstance, which calls the presenter constructor.
 */
package ua.wellarix.ui.main.userbooks.notice;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class PurchasedBooksNoticePresenter_Factory implements Factory<PurchasedBooksNoticePresenter> {
  private final Provider<UserInteractor> userInteractorProvider;

  public PurchasedBooksNoticePresenter_Factory(Provider<UserInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public PurchasedBooksNoticePresenter get() {
    return newInstance(userInteractorProvider.get());
  }

  public static PurchasedBooksNoticePresenter_Factory create(
      Provider<UserInteractor> userInteractorProvider) {
    return new PurchasedBooksNoticePresenter_Factory(userInteractorProvider);
  }

  /**
   * Builds the presenter straight from an interactor, with no provider involved.
   */
  public static PurchasedBooksNoticePresenter newInstance(UserInteractor userInteractor) {
    return new PurchasedBooksNoticePresenter(userInteractor);
  }
}
