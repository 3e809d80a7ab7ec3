/*
 * Declares a Hilt entry point installed in the fragment component, which implements
 * injectLibraryPagerFragment to fill the injected fields of a LibraryPagerFragment.
 */
package ua.wellarix.ui.main.library.pager;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LibraryPagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LibraryPagerFragment_GeneratedInjector {
  void injectLibraryPagerFragment(LibraryPagerFragment libraryPagerFragment);
}
