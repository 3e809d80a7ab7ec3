/*
 * Dagger factory for SearchPagerPresenter, which needs no dependencies: get and newInstance both
 * call the no-argument constructor, and create always returns the one shared factory kept in
 * InstanceHolder.
 */
package ua.wellarix.ui.main.search.pager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class SearchPagerPresenter_Factory implements Factory<SearchPagerPresenter> {
  @Override
  public SearchPagerPresenter get() {
    return newInstance();
  }

  public static SearchPagerPresenter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static SearchPagerPresenter newInstance() {
    return new SearchPagerPresenter();
  }

  /**
   * The holder class is initialized only when first touched, so the shared factory is created
   * lazily by the JVM.
   */
  public static final class InstanceHolder {
    private static final SearchPagerPresenter_Factory INSTANCE = new SearchPagerPresenter_Factory();

    private InstanceHolder() {}

    public static SearchPagerPresenter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
