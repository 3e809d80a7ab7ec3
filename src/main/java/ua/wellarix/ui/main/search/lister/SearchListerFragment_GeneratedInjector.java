/*
 * Hilt entry point, installed in the fragment component, whose one method the component implements
 * to inject the members of a SearchListerFragment.
 */
package ua.wellarix.ui.main.search.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchListerFragment_GeneratedInjector {
  void injectSearchListerFragment(SearchListerFragment searchListerFragment);
}
