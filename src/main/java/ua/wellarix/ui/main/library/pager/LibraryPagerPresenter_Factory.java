/*
 * Dagger factory for LibraryPagerPresenter, which needs no dependencies. get() constructs a new
 * presenter on each call, and create() returns the single factory kept in InstanceHolder.
 */
package ua.wellarix.ui.main.library.pager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class LibraryPagerPresenter_Factory implements Factory<LibraryPagerPresenter> {
  @Override
  public LibraryPagerPresenter get() {
    return newInstance();
  }

  public static LibraryPagerPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LibraryPagerPresenter newInstance() {
    return new LibraryPagerPresenter();
  }

  public static final class InstanceHolder {
    private static final LibraryPagerPresenter_Factory INSTANCE = new LibraryPagerPresenter_Factory();

    private InstanceHolder() {}
  }
}
