/*
 * Lets one object serve as the success, failure and completion listener of a Play Core task by
 * forwarding each callback to a static handler on BaseMvpActivity. Success and completion each
 * have one handler, while failure picks its handler from the mode set at construction.
 */
package ua.wellarix.mobile.base.mvp;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.OnFailureListener;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

public final class AppUpdateCallback implements OnSuccessListener, OnFailureListener, OnCompleteListener {
    public final int mode;
    public final BaseMvpActivity activity;

    public AppUpdateCallback(BaseMvpActivity baseMvpActivity, int i) {
        this.mode = i;
        this.activity = baseMvpActivity;
    }

    @Override
    public void onFailure(Exception exc) {
        // Mode 1 goes to onUpdateFlowFailed, and every other value, including 0, goes to
        // cancelForceUpdateOnFailure.
        switch (this.mode) {
            case 1:
                BaseMvpActivity.onUpdateFlowFailed(this.activity, exc);
                return;
            default:
                BaseMvpActivity.cancelForceUpdateOnFailure(this.activity, exc);
                return;
        }
    }

    @Override
    public void onSuccess(Object obj) {
        // The cast assumes the task was typed to AppUpdateInfo; any other result type throws
        // ClassCastException here.
        BaseMvpActivity.onUpdateInfoReceived(this.activity, (AppUpdateInfo) obj);
    }

    @Override
    public void onComplete(Task task) {
        BaseMvpActivity.cancelForceUpdateOnComplete(this.activity, task);
    }
}
