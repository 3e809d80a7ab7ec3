/*
 * Base class that injects the fields of WellarixFirebaseMessagingService when the service is
 * created. onCreate asks componentManager for the service component, casts it to the injector
 * interface and injects this instance before the FirebaseMessagingService setup in super.onCreate
 * runs.
 */
package ua.wellarix.mobile.notification.service;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WellarixFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
    // and the lock stops concurrent callers from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  @CallSuper
  public void onCreate() {
    // The flag limits injection to at most once per instance, even if onCreate runs again.
    if (!injected) {
      injected = true;
      ((WellarixFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectWellarixFirebaseMessagingService(UnsafeCasts.<WellarixFirebaseMessagingService>unsafeCast(this));
    }
    super.onCreate();
  }
}
