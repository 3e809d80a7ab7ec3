/*
 * Declares the entry point in Hilt's fragment component through which the component fills the
 * injected members of a FontFragment instance.
 */
package ua.wellarix.mobile.reader.ui.settings.font;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FontFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FontFragment_GeneratedInjector {
  void injectFontFragment(FontFragment fontFragment);
}
