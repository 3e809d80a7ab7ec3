/*
 * Sends clicks on the library access screen to its presenter, choosing the call by a selector
 * fixed at construction.
 */
package ua.wellarix.ui.main.library.access;

/** Click listener for Fragment subclass */
public final class LibraryAccessClickListener implements android.view.View.OnClickListener {
	public final int selector;
	public final LibraryAccessFragment fragment;
	public LibraryAccessClickListener(LibraryAccessFragment fragment, int selector) {this.selector = selector;this.fragment = fragment;}

	@Override public final void onClick(android.view.View view) {
		switch (selector) {
			case 0: fragment.getPresenter().enterPromoCodeBtnClicked(); break;
			// Only selector 0 calls enterPromoCodeBtnClicked; every other value, such as 1 or -1,
			// calls moreInfoBtnClicked.
			default: fragment.getPresenter().moreInfoBtnClicked(); break;
		}
	}
}
