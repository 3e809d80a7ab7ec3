/*
 * Hilt entry point installed in the fragment component, exposing the method through which that
 * component injects BookmarkListerFragment's fields.
 */
package ua.wellarix.mobile.bookmark.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = BookmarkListerFragment.class
)
public interface BookmarkListerFragment_GeneratedInjector {
    void injectBookmarkListerFragment(BookmarkListerFragment bookmarkListerFragment);
}
