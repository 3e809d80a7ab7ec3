/*
 * A Hilt entry point installed in the fragment component. Its one method is how the generated
 * component injects the fields of a PopularFilterFragment.
 */
package ua.wellarix.ui.main.popular.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value={FragmentComponent.class})
@OriginatingElement(topLevelClass=PopularFilterFragment.class)
public interface PopularFilterFragment_GeneratedInjector {
  void injectPopularFilterFragment(PopularFilterFragment fragment);
}
