/*
 * Hilt entry point in the fragment component through which a LibraryAccessFragment has its
 * injected fields set.
 */
package ua.wellarix.ui.main.library.access;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LibraryAccessFragment.class)
@GeneratedEntryPoint
public interface LibraryAccessFragment_GeneratedInjector {
  /**
   * Takes the fragment to fill, sets its fields and returns nothing.
   */
  void injectLibraryAccessFragment(LibraryAccessFragment libraryAccessFragment);
}
