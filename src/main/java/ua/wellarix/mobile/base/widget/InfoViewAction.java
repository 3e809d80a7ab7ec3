package ua.wellarix.mobile.base.widget;

import ua.wellarix.mobile.reader.util.extension.InfoWindowExtensionsKt;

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
        // Mode 0 hides through WellarixInfoView$showInfo$1$1.hideInfo. Any other value uses
        // InfoWindowExtensionsKt.hideInfoView.
        switch (i) {
            case 0:
                WellarixInfoView$showInfo$1$1.hideInfo(wellarixInfoView);
                return;
            default:
                InfoWindowExtensionsKt.hideInfoView(wellarixInfoView);
                return;
        }
    }
}
