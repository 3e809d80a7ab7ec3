/*
 * Routes a view click to one of two MainActivity static handlers chosen by action: 0 calls
 * playerClicked2 and any other value calls playPauseClicked, each given the stored activity and
 * the clicked view.
 */
package ua.wellarix.ui.main;

import android.view.View;

public final class MainActivityClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;

    public MainActivityClickListener(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                MainActivity.playerClicked2(activity, v);
                break;
            default:
                MainActivity.playPauseClicked(activity, v);
                break;
        }
    }
}
