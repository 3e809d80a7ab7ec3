/*
 * Declares a Hilt entry point for the fragment component through which that component injects the
 * fields of a UserBooksPagerFragment.
 */
package ua.wellarix.ui.main.userbooks.pager.readinglist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserBooksPagerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserBooksPagerFragment_GeneratedInjector {
  void injectUserBooksPagerFragment(UserBooksPagerFragment userBooksPagerFragment);
}
