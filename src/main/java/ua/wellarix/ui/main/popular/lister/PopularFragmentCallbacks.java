/*
 * Sends PopularFragment's in-app review, pull-to-refresh and tab-label callbacks back to the
 * fragment and its presenter. A successful review-info result launches the review flow, and a
 * completed task tells the presenter the rate-us flow ended. A refresh reloads the featured books.
 */
package ua.wellarix.ui.main.popular.lister;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ua.wellarix.R;
import ua.wellarix.mobile.domain.enums.LibraryPagerType;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/**
 * One object fills four callback roles, each doing what PopularFragment's own callback does. It
 * holds the fragment strongly for as long as it stays registered.
 */
public final class PopularFragmentCallbacks implements OnSuccessListener, OnCompleteListener, SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy {
  public final PopularFragment fragment;

  public PopularFragmentCallbacks(PopularFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onComplete(Task taskData) {
    // Skipped once the fragment is no longer added, so a task that finishes after the user leaves
    // does not reach the presenter.
    if (this.fragment.isAdded()) this.fragment.getPresenter().rateUsFlowCompleted();
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tabData, int position) {
    // The position that matches LibraryPagerType.BOOK gets the books label, and every other
    // position is labelled audiobooks.
    tabData.setText(this.fragment.getResources().getString(position == LibraryPagerType.BOOK.getPosition() ? R.string.books : R.string.audiobooks));
  }

  @Override
  public final void onRefresh() {
    this.fragment.getPresenter().loadFeaturedBooks();
  }

  @Override
  public final void onSuccess(Object reviewInfoData) {
    // The isAdded check guards requireActivity, which throws when the fragment is not attached to
    // an activity.
    if (this.fragment.isAdded()) this.fragment.getReviewManager().launchReviewFlow(this.fragment.requireActivity(), ((ReviewInfo)reviewInfoData));
  }
}
