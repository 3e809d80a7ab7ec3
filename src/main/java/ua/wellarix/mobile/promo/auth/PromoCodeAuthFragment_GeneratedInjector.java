/*
 * Hilt entry point in the FragmentComponent, whose single method lets that component inject the
 * fields of a PromoCodeAuthFragment, such as its presenter.
 */
package ua.wellarix.mobile.promo.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PromoCodeAuthFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PromoCodeAuthFragment_GeneratedInjector {
  void injectPromoCodeAuthFragment(PromoCodeAuthFragment promoCodeAuthFragment);
}
