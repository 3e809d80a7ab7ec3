package ua.wellarix.ui.main.library.pager;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import ua.wellarix.R;
import ua.wellarix.mobile.domain.enums.LibraryPagerType;

/**
 * One object acts as both the swipe-to-refresh handler and the tab configuration strategy,
 * forwarding each callback to what the fragment's own listeners do.
 */
public final class LibraryPagerListener implements SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {
    public final LibraryPagerFragment fragment;

    @Override
    public void onRefresh() {
        this.fragment.getPresenter().refreshContent();
    }

    public LibraryPagerListener(LibraryPagerFragment libraryPagerFragment) {
        this.fragment = libraryPagerFragment;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int i) {
        tab.setText(this.fragment.getResources().getString(i == LibraryPagerType.BOOK.getPosition() ? R.string.books : R.string.audiobooks));
    }
}
