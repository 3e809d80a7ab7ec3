/*
 * Declares a Hilt entry point installed in the fragment component, used to inject the fields of a
 * ReviewListerFragment.
 */
package ua.wellarix.mobile.review.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewListerFragment_GeneratedInjector {
  void injectReviewListerFragment(ReviewListerFragment reviewListerFragment);
}
