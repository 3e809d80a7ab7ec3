/*
 * Produces SubscriptionListerPresenter instances that need a UserInteractor and FirebaseAnalytics.
 * Both are held as providers and resolved only inside get(), then handed to PresenterModule
 * through the static provides method. That method converts a null module result into a
 * NullPointerException. The argument order is user interactor first, then analytics, and it is the
 * same in the constructor, create() and the module call.
 */
package ua.wellarix.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesSubscriptionListerPresenterFactory implements Factory<SubscriptionListerPresenter> {
  private final PresenterModule module;

  private final Provider<UserInteractor> userInteractorProvider;

  /**
   * The analytics instance comes through a provider like the interactor, so this factory does not
   * decide whether the same FirebaseAnalytics object is reused.
   */
  private final Provider<FirebaseAnalytics> analyticsProvider;

  public PresenterModule_ProvidesSubscriptionListerPresenterFactory(PresenterModule module,
      Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.userInteractorProvider = userInteractorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SubscriptionListerPresenter get() {
    // Java evaluates arguments left to right, so the user interactor provider is queried before
    // the analytics provider, and an exception in the first skips the second.
    return providesSubscriptionListerPresenter(module, userInteractorProvider.get(), analyticsProvider.get());
  }

  public static PresenterModule_ProvidesSubscriptionListerPresenterFactory create(
      PresenterModule module, Provider<UserInteractor> userInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider) {
    return new PresenterModule_ProvidesSubscriptionListerPresenterFactory(module, userInteractorProvider, analyticsProvider);
  }

  public static SubscriptionListerPresenter providesSubscriptionListerPresenter(PresenterModule instance,
      UserInteractor userInteractor, FirebaseAnalytics analytics) {
    // This is the shared end point of get() and direct static use, so the null check on the
    // module's presenter cannot be bypassed.
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionListerPresenter(userInteractor, analytics));
  }
}
