package ua.wellarix.mobile.player.ui.player;

import android.view.View;

// Shared stateless click listeners, each doing what its index selects.
public final class SharedViewClickListener implements View.OnClickListener {
    /**
     * One shared instance per index. They hold no view or fragment, so the same object can be
     * attached to any number of views.
     */
    public static final SharedViewClickListener handlerZero = new SharedViewClickListener(0);
    public static final SharedViewClickListener handlerOne = new SharedViewClickListener(1);
    public static final SharedViewClickListener handlerTwo = new SharedViewClickListener(2);
    public static final SharedViewClickListener handlerThree = new SharedViewClickListener(3);
    public static final SharedViewClickListener handlerFour = new SharedViewClickListener(4);
    public static final SharedViewClickListener handlerFive = new SharedViewClickListener(5);
    public static final SharedViewClickListener handlerSix = new SharedViewClickListener(6);
    public static final SharedViewClickListener handlerSeven = new SharedViewClickListener(7);
    public static final SharedViewClickListener  handlerEight = new SharedViewClickListener(8);
    public static final SharedViewClickListener handlerNine = new SharedViewClickListener(9);
    public static final SharedViewClickListener handlerTen = new SharedViewClickListener(10);
    public final int index;

    /**
     * The constructor is public, so an index outside 0 to 10 is accepted and, as 10 does, does
     * nothing.
     */
    public SharedViewClickListener(int i){
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 6 go to the disabled-control handlers of PlayerFragment, and 7 to 10 do
        // nothing, as the no-op listeners on other screens. The default branch serves index 10 and
        // also catches any unlisted index, so a new index needs its own case ahead of the default.
        switch (index) {
            case 0:
                PlayerFragment.onDisabledPlayClick(view);
                return;
            case 1:
                PlayerFragment.onDisabledFirstSpeedClick(view);
                return;
            case 2:
                PlayerFragment.onDisabledRewindBackwardClick(view);
                return;
            case 3:
                PlayerFragment.onDisabledRewindForwardClick(view);
                return;
            case 4:
                PlayerFragment.onDisabledSecondSpeedClick(view);
                return;
            case 5:
                PlayerFragment.onDisabledThirdSpeedClick(view);
                return;
            case 6:
                PlayerFragment.onDisabledFourthSpeedClick(view);
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            default:
        }
    }
}
