/*
 * Declares a Hilt entry point, installed in the fragment component, whose one method fills the
 * injected fields of the UserBooksListerFragment passed to it.
 */
package ua.wellarix.ui.main.userbooks.lister.readinglist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserBooksListerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface UserBooksListerFragment_GeneratedInjector {
  void injectUserBooksListerFragment(UserBooksListerFragment userBooksListerFragment);
}
