/*
 * Fills the presenter field of a SearchPagerFragment. injectMembers asks the stored provider for a
 * SearchPagerPresenter and hands it to the static injectPresenter, which writes the field
 * directly; create and the constructor are two equivalent ways to build this injector.
 */
package ua.wellarix.ui.main.search.pager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchPagerFragment_MembersInjector implements MembersInjector<SearchPagerFragment> {
  private final Provider<SearchPagerPresenter> presenterProvider;

  public SearchPagerFragment_MembersInjector(Provider<SearchPagerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchPagerFragment> create(
      Provider<SearchPagerPresenter> presenterProvider) {
    return new SearchPagerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchPagerFragment instance) {
    // get() runs on every injection, so whether two fragments share a presenter is up to the
    // provider passed in.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.search.pager.SearchPagerFragment.presenter")
  public static void injectPresenter(SearchPagerFragment instance, SearchPagerPresenter presenter) {
    instance.presenter = presenter;
  }
}
