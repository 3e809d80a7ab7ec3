/*
 * Routes a view click to one of six static handlers on SettingsFragment. The handler is chosen by
 * the integer fixed at construction, and the handler receives both the fragment and the clicked
 * view.
 */
package ua.wellarix.mobile.reader.ui.settings;

import android.view.View;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Selects the handler: 0 is close, 1 is share app, 2 is yellow theme, 3 is black theme and 4
     * is open app. Any other value, such as 5 or -1, falls to the decrease-font handler.
     */
    public final int handlerId;

    public SettingsClickListener(SettingsFragment settingsFragment, int handlerId) {
        this.handlerId = handlerId;
        this.fragment = settingsFragment;
    }

    public final SettingsFragment fragment;

    // Dispatches the click to the fragment handler selected by handlerId.
    @Override
    public final void onClick(View view) {
        switch (this.handlerId) {
            case 0:
                SettingsFragment.onCloseClick(this.fragment, view);
                return;
            case 1:
                SettingsFragment.onShareAppClick(this.fragment, view);
                return;
            case 2:
                SettingsFragment.onYellowThemeClick(this.fragment, view);
                return;
            case 3:
                SettingsFragment.onBlackThemeClick(this.fragment, view);
                return;
            case 4:
                SettingsFragment.onOpenAppClick(this.fragment, view);
                return;
            default:
                SettingsFragment.onDecreaseFontClick(this.fragment, view);
                return;
        }
    }
}
