/*
 * Each instance holds a PromoCodeAuthFragment and an index, and onClick forwards the click to the
 * presenter that getPresenter returns at click time.
 */
package ua.wellarix.mobile.promo.auth;

import android.view.View;

// Dispatches a click to the PromoCodeAuthFragment handler selected by index.
public final class PromoCodeAuthClickListener implements View.OnClickListener {
    public final PromoCodeAuthFragment fragment;
    public final int index;

    public PromoCodeAuthClickListener(PromoCodeAuthFragment fragment, int i) {
        this.index = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 means skip; every other index, not just 1, triggers apply.
        switch (index) {
            case 0:
                fragment.getPresenter().skipBtnClicked();
                return;
            default:
                fragment.getPresenter().applyBtnClicked();
        }
    }
}
