/*
 * Declares a Hilt entry point installed in the fragment component, which implements
 * injectMultipleLibrariesListerFragment to fill the injected fields of a
 * MultipleLibrariesListerFragment instance.
 */
package ua.wellarix.ui.main.library.multiple;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MultipleLibrariesListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MultipleLibrariesListerFragment_GeneratedInjector {
  void injectMultipleLibrariesListerFragment(MultipleLibrariesListerFragment multipleLibrariesListerFragment);
}
