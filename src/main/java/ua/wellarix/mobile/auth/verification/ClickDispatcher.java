/*
 * Routes clicks on the verification screen's buttons to the fragment's presenter, using the id
 * given at construction to pick the action.
 */
package ua.wellarix.mobile.auth.verification;

import android.view.View;

/** Shared click listener for VerificationFragment; listenerId selects the handler. */
public final class ClickDispatcher implements View.OnClickListener {
    public final int listenerId;
    public final VerificationFragment fragment;

    public ClickDispatcher(VerificationFragment verificationFragment, int listenerId) {
        this.listenerId = listenerId;
        this.fragment = verificationFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only id 0 means sign in; every other id, not just 1, falls through to resend.
        switch (this.listenerId) {
            case 0:
                this.fragment.getPresenter().signInBtnClicked();
                return;
            default:
                this.fragment.getPresenter().resendBtnClicked();
                return;
        }
    }
}
