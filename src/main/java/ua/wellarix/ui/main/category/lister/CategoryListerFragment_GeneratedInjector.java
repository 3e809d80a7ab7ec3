/*
 * Entry point installed in the fragment component, declaring injectCategoryListerFragment, which
 * fills a CategoryListerFragment's injected fields from that component.
 */
package ua.wellarix.ui.main.category.lister;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = CategoryListerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryListerFragment_GeneratedInjector {
  void injectCategoryListerFragment(CategoryListerFragment categoryListerFragment);
}
