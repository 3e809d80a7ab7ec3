/*
 * Declares a Hilt entry point installed in the fragment component, through which a
 * ReviewUpdateFragment gets its fields injected.
 */
package ua.wellarix.mobile.review.update;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewUpdateFragment_GeneratedInjector {
  void injectReviewUpdateFragment(ReviewUpdateFragment reviewUpdateFragment);
}
