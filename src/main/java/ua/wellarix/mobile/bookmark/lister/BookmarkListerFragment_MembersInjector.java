/*
 * Dagger-generated injector that sets BookmarkListerFragment's presenter field from a provider of
 * BookmarkListerPresenter. injectMembers resolves the provider once per call and passes the value
 * to the static injectPresenter, which assigns the field directly, so the field cannot be private.
 */
package ua.wellarix.mobile.bookmark.lister;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Bookmarks page to field injection
 */
@DaggerGenerated
public final class BookmarkListerFragment_MembersInjector implements MembersInjector<BookmarkListerFragment> {
  private final Provider<BookmarkListerPresenter> presenterProvider;

  public BookmarkListerFragment_MembersInjector(
      Provider<BookmarkListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BookmarkListerFragment> create(
      Provider<BookmarkListerPresenter> presenterProvider) {
    return new BookmarkListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BookmarkListerFragment instance) {
    // Each injection calls get() again, so the presenter the fragment receives is whatever the
    // provider's binding yields at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.bookmark.lister.BookmarkListerFragment.presenter")
  public static void injectPresenter(BookmarkListerFragment instance,
      BookmarkListerPresenter presenter) {
    instance.presenter = presenter;
  }
}
