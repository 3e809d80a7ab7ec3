/*
 * Sends clicks on the detailed screen's views to presenter methods. Each listener holds a fragment
 * and an integer selector, both fixed at construction, and onClick picks the presenter call from
 * that selector.
 */
package ua.wellarix.ui.main.detailed;

/** Click listener for Fragment subclass */
public final class DetailedClickListener implements android.view.View.OnClickListener {
	/**
	 * Values 0 to 9 each pick their own handler, and any other value falls to the default branch.
	 */
	public final int selector;
	public final DetailedFragment fragment;
	public DetailedClickListener(DetailedFragment fragment, int selector) {this.selector = selector;this.fragment = fragment;}

	/**
	 * The handlers are presenter calls reached through the fragment, so one listener class serves
	 * every clickable view.
	 */
	@Override public final void onClick(android.view.View view) {
		// The presenter is looked up through the fragment on every click, so a presenter set on
		// the fragment after this listener was built is still the one called.
		switch (selector) {
			case 0: fragment.getPresenter().signInBtnClicked(); break;
			case 1: fragment.getPresenter().visaBtnClicked(); break;
			case 2: fragment.getPresenter().wishlistBtnClicked(); break;
			case 3: fragment.getPresenter().actionBtnClicked(); break;
			case 4: fragment.getPresenter().shareBtnClicked(); break;
			case 5: fragment.getPresenter().purchaseBtnClicked(); break;
			case 6: fragment.getPresenter().previewBtnClicked(); break;
			case 7: fragment.getPresenter().crossProductClicked(); break;
			case 8: fragment.getPresenter().downloadingBtnClicked(); break;
			case 9: fragment.getPresenter().allReviewsBtnClicked(); break;
			// Any selector outside 0 to 9, for example 10 or -1, calls the same handler as
			// selector 1.
			default: fragment.getPresenter().visaBtnClicked(); break;
		}
	}
}
