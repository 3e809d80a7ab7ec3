/*
 * Lets one listener class serve two buttons: each instance stores an index, and a click forwards
 * to the fragment's presenter, which handles the action.
 */
package ua.wellarix.mobile.promo.dialog;

import android.view.View;

/** Routes a click to one of the fragment's handlers, chosen by index. */
public final class PromoCodeClickListener implements View.OnClickListener {
    public final PromoCodeFragment fragment;
    public final int index;

    public PromoCodeClickListener(PromoCodeFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 cancels; 1 and any other value apply.
        switch (index) {
            case 0: {
                fragment.getPresenter().cancelBtnClicked();
                break;
            }
            case 1:
            default: {
                fragment.getPresenter().applyBtnClicked();
                break;
            }
        }
    }
}
