/*
 * Entry point through which the fragment component injects a NoteListerFragment; installing it in
 * FragmentComponent gives that component the injectNoteListerFragment method.
 */
package ua.wellarix.mobile.note.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NoteListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NoteListerFragment_GeneratedInjector {
  void injectNoteListerFragment(NoteListerFragment noteListerFragment);
}
