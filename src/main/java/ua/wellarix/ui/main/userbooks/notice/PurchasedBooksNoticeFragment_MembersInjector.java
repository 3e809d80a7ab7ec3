/*
 * Assigns a PurchasedBooksNoticePresenter to a PurchasedBooksNoticeFragment. The static create
 * wraps a presenter provider, and injectMembers takes one presenter from it per call and passes it
 * to injectPresenter, which writes the fragment's presenter field.
 */
package ua.wellarix.ui.main.userbooks.notice;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PurchasedBooksNoticeFragment_MembersInjector implements MembersInjector<PurchasedBooksNoticeFragment> {
  private final Provider<PurchasedBooksNoticePresenter> presenterProvider;

  public PurchasedBooksNoticeFragment_MembersInjector(
      Provider<PurchasedBooksNoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchasedBooksNoticeFragment> create(
      Provider<PurchasedBooksNoticePresenter> presenterProvider) {
    return new PurchasedBooksNoticeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchasedBooksNoticeFragment instance) {
    // Each injection asks the provider anew, so the fragment gets whatever instance the provider
    // yields at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.userbooks.notice.PurchasedBooksNoticeFragment.presenter")
  public static void injectPresenter(PurchasedBooksNoticeFragment instance,
      PurchasedBooksNoticePresenter presenter) {
    // A direct field write, which requires the presenter field to be non-private.
    instance.presenter = presenter;
  }
}
