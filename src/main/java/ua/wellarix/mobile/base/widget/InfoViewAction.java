package ua.wellarix.mobile.base.widget;

import android.view.View;

public final class InfoViewAction implements Runnable {
    public final int mode;
    public final WellarixInfoView view;

    public InfoViewAction(WellarixInfoView wellarixInfoView, int i) {
        this.mode = i;
        this.view = wellarixInfoView;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WellarixInfoView wellarixInfoView = this.view;
        // Mode 0 hides the view and clears its icon, as the view's hide task does. Any other value
        // only hides it, as showInfoWindow(null) does.
        switch (i) {
            case 0:
                wellarixInfoView.setVisibility(View.GONE);
                wellarixInfoView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                return;
            default:
                wellarixInfoView.setVisibility(View.GONE);
                return;
        }
    }
}
