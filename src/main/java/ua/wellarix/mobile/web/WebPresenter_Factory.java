/*
 * Supplies WebPresenter objects that need no dependencies: get() and newInstance both construct a
 * new presenter on each call, while create returns one shared factory.
 */
package ua.wellarix.mobile.web;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebPresenter_Factory implements Factory<WebPresenter> {
  @Override
  public WebPresenter get() {
    return newInstance();
  }

  public static WebPresenter_Factory create() {
    return InstanceHolder.instance();
  }

  public static WebPresenter newInstance() {
    return new WebPresenter();
  }

  public static final class InstanceHolder {
    /**
     * This is initialized only once, on first use of InstanceHolder, because the JVM runs a
     * class's static initializer only once.
     */
    private static final WebPresenter_Factory INSTANCE = new WebPresenter_Factory();

    private InstanceHolder() {}

    public static WebPresenter_Factory instance() {
      return INSTANCE;
    }
  }
}
