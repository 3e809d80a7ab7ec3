/*
 * Hilt entry point in the fragment component through which a DetailedFragment has its injected
 * fields set.
 */
package ua.wellarix.ui.main.detailed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DetailedFragment.class)
@GeneratedEntryPoint
public interface DetailedFragment_GeneratedInjector {
  /**
   * Takes the fragment to fill, sets its fields and returns nothing.
   */
  void injectDetailedFragment(DetailedFragment detailedFragment);
}
