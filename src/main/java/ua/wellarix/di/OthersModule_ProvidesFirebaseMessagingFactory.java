/*
 * Supplies FirebaseMessaging to Dagger by calling OthersModule.providesFirebaseMessaging. That
 * method takes no arguments, so the factory holds only the module and needs no providers.
 */
package ua.wellarix.di;

import com.google.firebase.messaging.FirebaseMessaging;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OthersModule_ProvidesFirebaseMessagingFactory implements Factory<FirebaseMessaging> {
  private final OthersModule module;

  public OthersModule_ProvidesFirebaseMessagingFactory(OthersModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return providesFirebaseMessaging(module);
  }

  public static OthersModule_ProvidesFirebaseMessagingFactory create(OthersModule module) {
    return new OthersModule_ProvidesFirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging providesFirebaseMessaging(OthersModule instance) {
    // Each get() calls the module method again. A null result throws here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesFirebaseMessaging());
  }
}
