/*
 * Builds MainPresenter instances for dependency injection. The factory keeps four providers. On
 * each get() it asks every provider for a value in constructor order (user, auth, book, analytics)
 * and passes them to newInstance, which calls the presenter constructor. Because get() creates a
 * new presenter every time, the factory itself caches nothing. create() and the constructor are
 * equivalent ways to build the factory.
 */
package ua.wellarix.ui.main;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.AuthInteractor;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;

@DaggerGenerated
public final class MainPresenter_Factory implements Factory<MainPresenter> {
    private final Provider<UserInteractor> userInteractorProvider;

    private final Provider<AuthInteractor> authInteractorProvider;

    private final Provider<BookInteractor> bookInteractorProvider;

    private final Provider<FirebaseAnalytics> analyticsProvider;

    public MainPresenter_Factory(Provider<UserInteractor> userInteractorProvider,
                                 Provider<AuthInteractor> authInteractorProvider,
                                 Provider<BookInteractor> bookInteractorProvider,
                                 Provider<FirebaseAnalytics> analyticsProvider) {
        this.userInteractorProvider = userInteractorProvider;
        this.authInteractorProvider = authInteractorProvider;
        this.bookInteractorProvider = bookInteractorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public MainPresenter get() {
        // Providers are read here rather than in the constructor, so each presenter gets values
        // resolved at the moment it is created.
        return newInstance(userInteractorProvider.get(), authInteractorProvider.get(), bookInteractorProvider.get(), analyticsProvider.get());
    }

    public static MainPresenter_Factory create(Provider<UserInteractor> userInteractorProvider,
                                               Provider<AuthInteractor> authInteractorProvider,
                                               Provider<BookInteractor> bookInteractorProvider,
                                               Provider<FirebaseAnalytics> analyticsProvider) {
        return new MainPresenter_Factory(userInteractorProvider, authInteractorProvider, bookInteractorProvider, analyticsProvider);
    }

    /**
     * Static so a presenter can be built from ready values without any providers.
     */
    public static MainPresenter newInstance(UserInteractor userInteractor,
                                            AuthInteractor authInteractor, BookInteractor bookInteractor,
                                            FirebaseAnalytics analytics) {
        return new MainPresenter(userInteractor, authInteractor, bookInteractor, analytics);
    }
}
