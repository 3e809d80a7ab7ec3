/*
 * Hilt entry point installed in FragmentComponent; the component implements
 * injectPromoCodeFragment to fill a PromoCodeFragment's injected fields.
 */
package ua.wellarix.mobile.promo.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromoCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromoCodeFragment_GeneratedInjector {
  void injectPromoCodeFragment(PromoCodeFragment promoCodeFragment);
}
