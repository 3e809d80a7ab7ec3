/*
 * Each instance binds one PlayerFragment and a fixed index, and onClick passes that fragment and
 * the clicked view to one static handler.
 */
package ua.wellarix.mobile.player.ui.player;

import android.view.View;

// Dispatches a click to the PlayerFragment handler selected by index.
public final class PlayerFragmentClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;
    public final int index;

    public PlayerFragmentClickListener(PlayerFragment fragment, int i){
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 6 pick replay, play/pause, rewind back, rewind forward and the first three
        // speeds; any other value, such as 7 or -1, reaches the fourth-speed handler, so a new
        // index needs its own case.
        switch (index) {
            case 0:
                PlayerFragment.onReplayClick(fragment, view);
                break;
            case 1:
                PlayerFragment.onPlayPauseClick(fragment, view);
                break;
            case 2:
                PlayerFragment.onRewindBackwardClick(fragment, view);
                break;
            case 3:
                PlayerFragment.onRewindForwardClick(fragment, view);
                break;
            case 4:
                PlayerFragment.onFirstSpeedClick(fragment, view);
                break;
            case 5:
                PlayerFragment.onSecondSpeedClick(fragment, view);
                break;
            case 6:
                PlayerFragment.onThirdSpeedClick(fragment, view);
                break;
            default:
                PlayerFragment.onFourthSpeedClick(fragment, view);
        }
    }
}
