/*
 * Runs one of two MainActivity static tasks for the stored activity, chosen by action: 0 calls
 * startPlayerServiceTask and any other value calls unbindPlayerServiceTask.
 */
package ua.wellarix.ui.main;

public final class MainActivityRunnable implements java.lang.Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityRunnable(final MainActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                MainActivity.startPlayerServiceTask(activity);
                break;
            default:
                MainActivity.unbindPlayerServiceTask(activity);
                break;
        }
    }
}
