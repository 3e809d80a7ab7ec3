/*
 * Fills MultipleLibrariesListerFragment's presenter field from a MultipleLibrariesListerPresenter
 * provider. injectMembers obtains one presenter from the provider and passes it to the static
 * injectPresenter, which assigns the field directly. Because the assignment is direct, the field
 * must be visible within this package.
 */
package ua.wellarix.ui.main.library.multiple;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MultipleLibrariesListerFragment_MembersInjector implements MembersInjector<MultipleLibrariesListerFragment> {
  private final Provider<MultipleLibrariesListerPresenter> presenterProvider;

  public MultipleLibrariesListerFragment_MembersInjector(
      Provider<MultipleLibrariesListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MultipleLibrariesListerFragment> create(
      Provider<MultipleLibrariesListerPresenter> presenterProvider) {
    return new MultipleLibrariesListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MultipleLibrariesListerFragment instance) {
    // One provider call per injection. Repeated injection overwrites the field with the latest
    // value the provider supplies.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerFragment.presenter")
  public static void injectPresenter(MultipleLibrariesListerFragment instance,
      MultipleLibrariesListerPresenter presenter) {
    instance.presenter = presenter;
  }
}
