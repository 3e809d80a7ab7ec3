/*
 * Sets the presenter field of a SearchListerFragment. create wraps a SearchListerPresenter
 * provider, and each injectMembers call takes one presenter from it and passes it to
 * injectPresenter for a direct field assignment.
 */
package ua.wellarix.ui.main.search.lister;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchListerFragment_MembersInjector implements MembersInjector<SearchListerFragment> {
  private final Provider<SearchListerPresenter> presenterProvider;

  public SearchListerFragment_MembersInjector(Provider<SearchListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchListerFragment> create(
      Provider<SearchListerPresenter> presenterProvider) {
    return new SearchListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchListerFragment instance) {
    // A repeated call fetches from the provider again and overwrites the presenter already in the
    // field.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.search.lister.SearchListerFragment.presenter")
  public static void injectPresenter(SearchListerFragment instance,
      SearchListerPresenter presenter) {
    instance.presenter = presenter;
  }
}
