/*
 * Declares a Hilt entry point installed in FragmentComponent; its one method lets that component
 * inject a GooglePurchaseFragment, which OriginatingElement ties back to the fragment class.
 */
package ua.wellarix.mobile.purchase.ui.purchase.google;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GooglePurchaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GooglePurchaseFragment_GeneratedInjector {
  void injectGooglePurchaseFragment(GooglePurchaseFragment googlePurchaseFragment);
}
