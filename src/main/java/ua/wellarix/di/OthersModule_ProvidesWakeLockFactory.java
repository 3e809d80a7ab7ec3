/*
 * Supplies a PowerManager.WakeLock to Dagger by passing the Context from contextProvider to
 * OthersModule.providesWakeLock. Nothing is cached in this class, so each get() asks the module
 * for a wake lock again.
 */
package ua.wellarix.di;

import android.content.Context;
import android.os.PowerManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class OthersModule_ProvidesWakeLockFactory implements Factory<PowerManager.WakeLock> {
  private final OthersModule module;

  private final Provider<Context> contextProvider;

  public OthersModule_ProvidesWakeLockFactory(OthersModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PowerManager.WakeLock get() {
    return providesWakeLock(module, contextProvider.get());
  }

  public static OthersModule_ProvidesWakeLockFactory create(OthersModule module,
      Provider<Context> contextProvider) {
    return new OthersModule_ProvidesWakeLockFactory(module, contextProvider);
  }

  public static PowerManager.WakeLock providesWakeLock(OthersModule instance, Context context) {
    // The module's wake lock is returned only after a null check. A null result makes
    // checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.providesWakeLock(context));
  }
}
