/*
 * A Hilt entry point installed in the fragment component. It exposes the method that injects the
 * fields of a PopularFragment.
 */
package ua.wellarix.ui.main.popular.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value={FragmentComponent.class})
@OriginatingElement(topLevelClass=PopularFragment.class)
public interface PopularFragment_GeneratedInjector {
  void injectPopularFragment(PopularFragment fragment);
}
