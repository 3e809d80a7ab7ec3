/*
 * Entry point installed in the singleton component. Its single method injects the fields of the
 * WellarixApplication instance passed to it.
 */
package ua.wellarix.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WellarixApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface WellarixApplication_GeneratedInjector {
  void injectWellarixApplication(WellarixApplication wellarixApplication);
}
