/*
 * Dagger factory for CategoriesPresenter, which takes no dependencies. Each get() constructs a new
 * presenter, while create() returns the one shared factory held in InstanceHolder.
 */
package ua.wellarix.ui.main.library.category;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class CategoriesPresenter_Factory implements Factory<CategoriesPresenter> {
  @Override
  public CategoriesPresenter get() {
    return newInstance();
  }

  public static CategoriesPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoriesPresenter newInstance() {
    return new CategoriesPresenter();
  }

  public static final class InstanceHolder {
    private static final CategoriesPresenter_Factory INSTANCE = new CategoriesPresenter_Factory();

    private InstanceHolder() {}
  }
}
