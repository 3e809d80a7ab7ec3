/*
 * Fills a MainActivity's injected fields from three providers. Each injectMembers call pulls one
 * instance from each provider and sets the fields in a fixed order: the update manager through the
 * BaseMvpActivity helper, then presenter, then userInteractor. The static injectPresenter and
 * injectUserInteractor write the fields directly, so they can be used on their own without an
 * injector instance.
 */
package ua.wellarix.ui.main;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ua.wellarix.mobile.base.mvp.BaseMvpActivity_MembersInjector;
import ua.wellarix.mobile.domain.interactor.UserInteractor;

/**
 * A {@link MembersInjector} for {@link MainActivity}
 */
@DaggerGenerated
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<AppUpdateManager> appUpdateManagerProvider;

    private final Provider<MainPresenter> presenterProvider;

    private final Provider<UserInteractor> userInteractorProvider;

    public MainActivity_MembersInjector(Provider<AppUpdateManager> appUpdateManagerProvider,
                                        Provider<MainPresenter> presenterProvider, Provider<UserInteractor> userInteractorProvider) {
        this.appUpdateManagerProvider = appUpdateManagerProvider;
        this.presenterProvider = presenterProvider;
        this.userInteractorProvider = userInteractorProvider;
    }

    public static MembersInjector<MainActivity> create(
            Provider<AppUpdateManager> appUpdateManagerProvider,
            Provider<MainPresenter> presenterProvider, Provider<UserInteractor> userInteractorProvider) {
        return new MainActivity_MembersInjector(appUpdateManagerProvider, presenterProvider, userInteractorProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The AppUpdateManager field belongs to the base activity, so its setter lives in the base
        // class's injector rather than here.
        BaseMvpActivity_MembersInjector.injectAppUpdateManager(instance, appUpdateManagerProvider.get());
        // Each get() may yield a new or shared instance depending on the provider's binding;
        // nothing here caches it.
        injectPresenter(instance, presenterProvider.get());
        injectUserInteractor(instance, userInteractorProvider.get());
    }

    @InjectedFieldSignature("ua.wellarix.ui.main.MainActivity.presenter")
    public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
        instance.presenter = presenter;
    }

    @InjectedFieldSignature("ua.wellarix.ui.main.MainActivity.userInteractor")
    public static void injectUserInteractor(MainActivity instance, UserInteractor userInteractor) {
        instance.userInteractor = userInteractor;
    }
}
