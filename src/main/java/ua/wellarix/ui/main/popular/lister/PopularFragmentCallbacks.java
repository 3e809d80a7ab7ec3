package ua.wellarix.ui.main.popular.lister;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

/**
 * One object fills four callback roles, each forwarding to a static method on PopularFragment. It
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
    PopularFragment.onRateUsTaskCompleted(this.fragment, taskData);
  }

  @Override
  public final void onConfigureTab(TabLayout.Tab tabData, int position) {
    PopularFragment.onLibraryTabConfigured(this.fragment, tabData, position);
  }

  @Override
  public final void onRefresh() {
    PopularFragment.loadFeaturedBooksOnSetup(this.fragment);
  }

  @Override
  public final void onSuccess(Object reviewInfoData) {
    PopularFragment.onReviewInfoReceived(this.fragment, ((ReviewInfo)reviewInfoData));
  }
}
