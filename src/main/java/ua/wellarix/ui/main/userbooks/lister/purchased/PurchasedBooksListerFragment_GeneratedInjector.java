/*
 * Declares a Hilt entry point in the fragment component whose single method injects the fields of
 * a given PurchasedBooksListerFragment; the annotations tie it back to that fragment class.
 */
package ua.wellarix.ui.main.userbooks.lister.purchased;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchasedBooksListerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PurchasedBooksListerFragment_GeneratedInjector {
  void injectPurchasedBooksListerFragment(PurchasedBooksListerFragment purchasedBooksListerFragment);
}
