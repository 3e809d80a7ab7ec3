/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method fills the
 * injected fields of the SearchPagerFragment passed to it.
 */
package ua.wellarix.ui.main.search.pager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SearchPagerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface SearchPagerFragment_GeneratedInjector {
  void injectSearchPagerFragment(SearchPagerFragment searchPagerFragment);
}
