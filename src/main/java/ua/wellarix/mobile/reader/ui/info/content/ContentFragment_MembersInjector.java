/*
 * Sets the presenter field of a ContentFragment from a Provider. injectMembers fetches a presenter
 * from the provider on each call and passes it to the static injectPresenter. injectPresenter
 * assigns the field directly, so that field must stay visible to this package. create only wraps
 * the constructor.
 */
package ua.wellarix.mobile.reader.ui.info.content;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class ContentFragment_MembersInjector implements MembersInjector<ContentFragment> {
  private final Provider<ContentPresenter> presenterProvider;

  public ContentFragment_MembersInjector(Provider<ContentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ContentFragment> create(
      Provider<ContentPresenter> presenterProvider) {
    return new ContentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ContentFragment instance) {
    // The provider is asked again for every injection; its scope decides whether fragments share
    // one presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.reader.ui.info.content.ContentFragment.presenter")
  public static void injectPresenter(ContentFragment instance, ContentPresenter presenter) {
    instance.presenter = presenter;
  }
}
