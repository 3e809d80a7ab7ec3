/*
 * Supplies DetailedPresenter instances on demand by pulling seven dependencies from their
 * providers and handing them, with the PresenterModule instance, to that module's
 * providesDetailedPresenter method. The constructor or create captures the module and the
 * providers. get resolves the providers and delegates to the static providesDetailedPresenter,
 * which rejects a null result. Nothing is cached, so each get call repeats the whole chain and
 * asks every provider again.
 */
package ua.wellarix.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;
import ua.wellarix.ui.main.detailed.DetailedPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesDetailedPresenterFactory implements Factory<DetailedPresenter> {
  /**
   * Module whose providesDetailedPresenter does the actual construction; every get call reuses
   * this same module instance.
   */
  private final PresenterModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BookInteractor> bookInteractorProvider;

  private final Provider<UserInteractor> userInteractorProvider;

  private final Provider<NoteInteractor> noteInteractorProvider;

  private final Provider<ReviewInteractor> reviewInteractorProvider;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<ApplicationAwareBillingClient> billingClientProvider;

  /**
   * Stores references only. No provider is called here and none is checked for null, so a null
   * provider fails later, inside get.
   */
  public PresenterModule_ProvidesDetailedPresenterFactory(PresenterModule module,
      Provider<Context> contextProvider, Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bookInteractorProvider = bookInteractorProvider;
    this.userInteractorProvider = userInteractorProvider;
    this.noteInteractorProvider = noteInteractorProvider;
    this.reviewInteractorProvider = reviewInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.billingClientProvider = billingClientProvider;
  }

  @Override
  public DetailedPresenter get() {
    // Java evaluates arguments left to right, so the providers are asked in the listed order,
    // context first and billing client last. If one throws, the later ones are never requested and
    // no presenter is built.
    return providesDetailedPresenter(module, contextProvider.get(), bookInteractorProvider.get(), userInteractorProvider.get(), noteInteractorProvider.get(), reviewInteractorProvider.get(), analyticsProvider.get(), billingClientProvider.get());
  }

  /**
   * Static alternative to the constructor with the same parameter order. Each parameter has a
   * distinct type, so two providers cannot be swapped by mistake.
   */
  public static PresenterModule_ProvidesDetailedPresenterFactory create(PresenterModule module,
      Provider<Context> contextProvider, Provider<BookInteractor> bookInteractorProvider,
      Provider<UserInteractor> userInteractorProvider,
      Provider<NoteInteractor> noteInteractorProvider,
      Provider<ReviewInteractor> reviewInteractorProvider,
      Provider<FirebaseAnalytics> analyticsProvider,
      Provider<ApplicationAwareBillingClient> billingClientProvider) {
    return new PresenterModule_ProvidesDetailedPresenterFactory(module, contextProvider, bookInteractorProvider, userInteractorProvider, noteInteractorProvider, reviewInteractorProvider, analyticsProvider, billingClientProvider);
  }

  /**
   * Can be called directly with already-resolved values, skipping the providers. If the module
   * returns null, checkNotNullFromProvides throws NullPointerException instead of passing null on.
   */
  public static DetailedPresenter providesDetailedPresenter(PresenterModule instance,
      Context context, BookInteractor bookInteractor, UserInteractor userInteractor,
      NoteInteractor noteInteractor, ReviewInteractor reviewInteractor,
      FirebaseAnalytics analytics, ApplicationAwareBillingClient billingClient) {
    return Preconditions.checkNotNullFromProvides(instance.providesDetailedPresenter(context, bookInteractor, userInteractor, noteInteractor, reviewInteractor, analytics, billingClient));
  }
}
