/*
 * Declares the method that Hilt's fragment component implements to inject a
 * NotificationListerFragment. Because it is installed in FragmentComponent, that injection draws
 * on fragment-scoped bindings.
 */
package ua.wellarix.mobile.notification.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NotificationListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NotificationListerFragment_GeneratedInjector {
  void injectNotificationListerFragment(NotificationListerFragment notificationListerFragment);
}
