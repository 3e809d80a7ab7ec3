/*
 * Sets the presenter field of a PopularFilterFragment from a Dagger provider. Each time
 * injectMembers runs, it asks the provider for a presenter and writes it through the static
 * injectPresenter. Other generated code can also call injectPresenter directly, without an
 * injector instance.
 */
package ua.wellarix.ui.main.popular.filter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PopularFilterFragment_MembersInjector implements MembersInjector<PopularFilterFragment> {
  private final Provider<PopularFilterPresenter> presenterProvider;

  public PopularFilterFragment_MembersInjector(Provider<PopularFilterPresenter> presenterProvider) {
    super();
    this.presenterProvider = presenterProvider;
  }

  @Override  // dagger.MembersInjector
  public void injectMembers(PopularFilterFragment instance) {
    PopularFilterFragment_MembersInjector.injectPresenter(instance, this.presenterProvider.get());
  }

  public static MembersInjector<PopularFilterFragment> create(Provider<PopularFilterPresenter> presenterProvider) {
    return new PopularFilterFragment_MembersInjector(presenterProvider);
  }

  /**
   * The field is written directly, so presenter needs at least package access. The annotation
   * records which field this setter fills.
   */
  @InjectedFieldSignature(value="ua.wellarix.ui.main.popular.filter.PopularFilterFragment.presenter")
  public static void injectPresenter(PopularFilterFragment instance, PopularFilterPresenter presenter) {
    instance.presenter = presenter;
  }
}
