/*
 * Hilt entry point in the ServiceComponent; Hilt_PlayerService.onCreate casts its component to
 * this type and calls injectPlayerService on itself.
 */
package ua.wellarix.mobile.player.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlayerService.class
)
@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
public interface PlayerService_GeneratedInjector {
  void injectPlayerService(PlayerService playerService);
}
