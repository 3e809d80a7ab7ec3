/*
 * Declares a Hilt entry point in the fragment component whose one method lets that component
 * inject the fields of a PurchasedBooksNoticeFragment.
 */
package ua.wellarix.ui.main.userbooks.notice;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PurchasedBooksNoticeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PurchasedBooksNoticeFragment_GeneratedInjector {
  void injectPurchasedBooksNoticeFragment(
      PurchasedBooksNoticeFragment purchasedBooksNoticeFragment);
}
