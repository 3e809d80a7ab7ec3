package ua.wellarix.ui.main.library.pager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * One object acts as both the swipe-to-refresh handler and the tab configuration strategy,
 * forwarding each callback to static hooks on the fragment.
 */
public final class LibraryPagerListener implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final LibraryPagerFragment fragment;

    @Override
    public void onRefresh() {
        LibraryPagerFragment.onRefreshRequested(this.fragment);
    }

    public LibraryPagerListener(LibraryPagerFragment libraryPagerFragment) {
        this.fragment = libraryPagerFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        LibraryPagerFragment.configureTab(this.fragment, tab, i);
    }
}
