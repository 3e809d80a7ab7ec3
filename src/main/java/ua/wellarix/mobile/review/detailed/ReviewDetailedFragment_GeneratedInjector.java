/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the fields of a ReviewDetailedFragment handed to it.
 */
package ua.wellarix.mobile.review.detailed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReviewDetailedFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReviewDetailedFragment_GeneratedInjector {
  void injectReviewDetailedFragment(ReviewDetailedFragment reviewDetailedFragment);
}
