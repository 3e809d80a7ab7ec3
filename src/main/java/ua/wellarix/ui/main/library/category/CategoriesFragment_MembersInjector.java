/*
 * Fills CategoriesFragment's presenter field from a CategoriesPresenter provider. injectMembers
 * asks the provider for an instance and passes it to the static injectPresenter, which assigns the
 * field directly. Because it assigns directly, the field must be visible within this package. The
 * InjectedFieldSignature names the target field.
 */
package ua.wellarix.ui.main.library.category;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<CategoriesPresenter> presenterProvider;

  public CategoriesFragment_MembersInjector(Provider<CategoriesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoriesFragment> create(
      Provider<CategoriesPresenter> presenterProvider) {
    return new CategoriesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // One get() runs per injection. Whether that yields a fresh presenter or a shared one depends
    // on how the provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.library.category.CategoriesFragment.presenter")
  public static void injectPresenter(CategoriesFragment instance, CategoriesPresenter presenter) {
    instance.presenter = presenter;
  }
}
