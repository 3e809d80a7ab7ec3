/*
 * Hilt entry point, installed in the fragment component, whose one method the component implements
 * to inject the members of a SubscriptionListerFragment.
 */
package ua.wellarix.ui.main.profile.subscription;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SubscriptionListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SubscriptionListerFragment_GeneratedInjector {
  void injectSubscriptionListerFragment(SubscriptionListerFragment subscriptionListerFragment);
}
