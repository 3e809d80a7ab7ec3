/*
 * Fills the presenter field of FontFragment. injectMembers takes a FontPresenter from the held
 * provider on each call and passes it to the static injectPresenter, which assigns the field
 * directly.
 */
package ua.wellarix.mobile.reader.ui.settings.font;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FontFragment_MembersInjector implements MembersInjector<FontFragment> {
  private final Provider<FontPresenter> presenterProvider;

  public FontFragment_MembersInjector(Provider<FontPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FontFragment> create(Provider<FontPresenter> presenterProvider) {
    return new FontFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FontFragment instance) {
    // The provider is queried anew for each injected fragment, so any sharing of presenters comes
    // from the provider's scoping.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.reader.ui.settings.font.FontFragment.presenter")
  public static void injectPresenter(FontFragment instance, FontPresenter presenter) {
    instance.presenter = presenter;
  }
}
