package ua.wellarix.ui;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for WellarixApplication. No Gradle plugin rewrites the superclass in this build, so
 * WellarixApplication names this class as its parent directly. Every activity, fragment and service
 * component manager looks the singleton component up through this class.
 */
public abstract class Hilt_WellarixApplication extends Application implements GeneratedComponentManagerHolder {
  /**
   * The supplier runs once, on the first generatedComponent() call, so the component is built
   * lazily but only a single time for the process.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerWellarixApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_WellarixApplication.this))
          .build();
    }
  });

  private boolean injected = false;

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag is set before injecting, so a repeated onCreate on the same instance does not
    // inject again.
    if (!injected) {
      injected = true;
      // Safe only because WellarixApplication is the one class that extends this base.
      ((WellarixApplication_GeneratedInjector) generatedComponent()).injectWellarixApplication(UnsafeCasts.<WellarixApplication>unsafeCast(this));
    }
    // Injection runs first, so WellarixApplication.onCreate already sees its injected fields after
    // calling super.
    super.onCreate();
  }
}
