/*
 * Installed in ServiceComponent, so the service component can be cast to this type. Its one method
 * receives the service instance and sets its injected fields.
 */
package ua.wellarix.mobile.notification.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point the service component uses to inject WellarixFirebaseMessagingService;
 * Hilt_WellarixFirebaseMessagingService.onCreate calls it.
 */
@OriginatingElement(
    topLevelClass = WellarixFirebaseMessagingService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface WellarixFirebaseMessagingService_GeneratedInjector {
  void injectWellarixFirebaseMessagingService(
      WellarixFirebaseMessagingService wellarixFirebaseMessagingService);
}
