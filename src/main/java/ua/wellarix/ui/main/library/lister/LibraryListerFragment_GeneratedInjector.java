/*
 * Declares a Hilt entry point installed in the fragment component, which implements
 * injectLibraryListerFragment to fill the injected fields of a LibraryListerFragment.
 */
package ua.wellarix.ui.main.library.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LibraryListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LibraryListerFragment_GeneratedInjector {
  void injectLibraryListerFragment(LibraryListerFragment libraryListerFragment);
}
