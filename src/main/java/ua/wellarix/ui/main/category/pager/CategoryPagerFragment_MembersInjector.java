/*
 * Sets a CategoryPagerFragment's presenter field from a provider. Each injectMembers call takes
 * one presenter from the provider and writes it through the static injectPresenter, which assigns
 * the field directly and accepts any presenter.
 */
package ua.wellarix.ui.main.category.pager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link CategoryPagerFragment}
 */
@DaggerGenerated
public final class CategoryPagerFragment_MembersInjector implements MembersInjector<CategoryPagerFragment> {
    private final Provider<CategoryPagerPresenter> presenterProvider;

    public CategoryPagerFragment_MembersInjector(Provider<CategoryPagerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CategoryPagerFragment> create(
            Provider<CategoryPagerPresenter> presenterProvider) {
        return new CategoryPagerFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CategoryPagerFragment instance) {
        // Calls get() afresh on every injection; if the fragment is injected again, whatever the
        // provider returns replaces the earlier presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("ua.wellarix.ui.main.category.pager.CategoryPagerFragment.presenter")
    public static void injectPresenter(CategoryPagerFragment instance,
                                       CategoryPagerPresenter presenter) {
        instance.presenter = presenter;
    }
}
