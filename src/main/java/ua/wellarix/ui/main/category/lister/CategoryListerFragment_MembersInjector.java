/*
 * Sets a CategoryListerFragment's presenter field from a provider. Each injectMembers call takes
 * one presenter from the provider and writes it through the static injectPresenter, which assigns
 * the field directly and accepts any presenter.
 */
package ua.wellarix.ui.main.category.lister;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} for {@link CategoryListerFragment}
 */
@DaggerGenerated
public final class CategoryListerFragment_MembersInjector implements MembersInjector<CategoryListerFragment> {
    private final Provider<CategoryListerPresenter> presenterProvider;

    public CategoryListerFragment_MembersInjector(Provider<CategoryListerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CategoryListerFragment> create(
            Provider<CategoryListerPresenter> presenterProvider) {
        return new CategoryListerFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CategoryListerFragment instance) {
        // Calls get() afresh on every injection; if the fragment is injected again, whatever the
        // provider returns replaces the earlier presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    @InjectedFieldSignature("ua.wellarix.ui.main.category.lister.CategoryListerFragment.presenter")
    public static void injectPresenter(CategoryListerFragment instance,
                                       CategoryListerPresenter presenter) {
        instance.presenter = presenter;
    }
}
