/*
 * Declares the hook, installed in Hilt's fragment component, through which a ReaderFragment has
 * its injected members filled.
 */
package ua.wellarix.mobile.reader.ui.reader;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReaderFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReaderFragment_GeneratedInjector {
  void injectReaderFragment(ReaderFragment readerFragment);
}
