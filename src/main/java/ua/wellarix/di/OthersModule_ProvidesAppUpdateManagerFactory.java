/*
 * Hands a Play Core AppUpdateManager to Dagger by passing the Context from its provider to
 * OthersModule.providesAppUpdateManager on each get(). The factory holds only the module and that
 * provider, so every call reaches the module method again.
 */
package ua.wellarix.di;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class OthersModule_ProvidesAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final OthersModule module;

  private final Provider<Context> contextProvider;

  public OthersModule_ProvidesAppUpdateManagerFactory(OthersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppUpdateManager get() {
    return providesAppUpdateManager(module, contextProvider.get());
  }

  public static OthersModule_ProvidesAppUpdateManagerFactory create(OthersModule module,
      Provider<Context> contextProvider) {
    return new OthersModule_ProvidesAppUpdateManagerFactory(module, contextProvider);
  }

  public static AppUpdateManager providesAppUpdateManager(OthersModule instance, Context context) {
    // A null AppUpdateManager from the module raises an exception here rather than reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAppUpdateManager(context));
  }
}
