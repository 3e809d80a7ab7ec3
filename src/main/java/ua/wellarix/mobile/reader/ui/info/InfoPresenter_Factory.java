/*
 * Supplies InfoPresenter instances, which need no dependencies. create returns the single factory
 * held by InstanceHolder, while get and newInstance build a new presenter on every call.
 */
package ua.wellarix.mobile.reader.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  @Override
  public InfoPresenter get() {
    return newInstance();
  }

  public static InfoPresenter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static InfoPresenter newInstance() {
    return new InfoPresenter();
  }

  /**
   * INSTANCE is created only when this holder class is first used, through getInstance.
   */
  public static final class InstanceHolder {
    private static final InfoPresenter_Factory INSTANCE = new InfoPresenter_Factory();

    private InstanceHolder() {
    }

    public static InfoPresenter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
