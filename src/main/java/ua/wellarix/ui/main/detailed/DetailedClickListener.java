package ua.wellarix.ui.main.detailed;

/** Click listener for Fragment subclass */
public final class DetailedClickListener implements android.view.View.OnClickListener {
	/**
	 * Chooses which fragment handler runs, from 0 (sign in) through 9 (all reviews). Any other
	 * value, negatives included, runs the audio handler.
	 */
	public final int selector;
	public final DetailedFragment fragment;
	public DetailedClickListener(DetailedFragment fragment, int selector) {this.selector = selector;this.fragment = fragment;}

	/**
	 * The handlers are static methods that take the fragment, so one listener class serves every
	 * clickable view.
	 */
	@Override public final void onClick(android.view.View view) {
		switch (selector) {
			case 0: DetailedFragment.signInClick(fragment, view); break;
			case 1: DetailedFragment.bookVisaClick(fragment, view); break;
			case 2: DetailedFragment.wishlistClick(fragment, view); break;
			case 3: DetailedFragment.actionClick(fragment, view); break;
			case 4: DetailedFragment.shareClick(fragment, view); break;
			case 5: DetailedFragment.purchaseClick(fragment, view); break;
			case 6: DetailedFragment.previewClick(fragment, view); break;
			case 7: DetailedFragment.crossProductClick(fragment, view); break;
			case 8: DetailedFragment.downloadingClick(fragment, view); break;
			case 9: DetailedFragment.allReviewsClick(fragment, view); break;
			default: DetailedFragment.audioVisaClick(fragment, view); break;
		}
	}
}
