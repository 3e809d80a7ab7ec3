/*
 * Declares a Hilt entry point installed in the fragment component; its single method is how that
 * component fills the injected fields of a UserWishlistBooksListerFragment instance.
 */
package ua.wellarix.ui.main.userbooks.lister.wishlist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UserWishlistBooksListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UserWishlistBooksListerFragment_GeneratedInjector {
  void injectUserWishlistBooksListerFragment(
      UserWishlistBooksListerFragment userWishlistBooksListerFragment);
}
