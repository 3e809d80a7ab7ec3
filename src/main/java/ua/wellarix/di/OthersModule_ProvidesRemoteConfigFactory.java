/*
 * Supplies FirebaseRemoteConfig to Dagger by calling OthersModule.providesRemoteConfig. That
 * method takes no arguments, so the factory needs only the module reference.
 */
package ua.wellarix.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OthersModule_ProvidesRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  private final OthersModule module;

  public OthersModule_ProvidesRemoteConfigFactory(OthersModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return providesRemoteConfig(module);
  }

  public static OthersModule_ProvidesRemoteConfigFactory create(OthersModule module) {
    return new OthersModule_ProvidesRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig providesRemoteConfig(OthersModule instance) {
    // get() reaches the module through here on every call. A null FirebaseRemoteConfig throws
    // rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesRemoteConfig());
  }
}
