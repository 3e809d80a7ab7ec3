/*
 * Injects a PurchasedBooksListerPresenter into a PurchasedBooksListerFragment's presenter field.
 * The instance keeps a provider, and on injectMembers it takes one presenter from that provider
 * and writes it through the static injectPresenter. Other code can also call injectPresenter
 * directly with a presenter that is already built.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PurchasedBooksListerFragment_MembersInjector implements MembersInjector<PurchasedBooksListerFragment> {
  private final Provider<PurchasedBooksListerPresenter> presenterProvider;

  public PurchasedBooksListerFragment_MembersInjector(
      Provider<PurchasedBooksListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PurchasedBooksListerFragment> create(
      Provider<PurchasedBooksListerPresenter> presenterProvider) {
    return new PurchasedBooksListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PurchasedBooksListerFragment instance) {
    // The provider is asked once per call, so injecting the same fragment again replaces its
    // presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerFragment.presenter")
  public static void injectPresenter(PurchasedBooksListerFragment instance,
      PurchasedBooksListerPresenter presenter) {
    instance.presenter = presenter;
  }
}
