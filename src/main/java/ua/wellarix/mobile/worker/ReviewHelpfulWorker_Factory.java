/*
 * Builds ReviewHelpfulWorker instances by joining the context and parameters supplied at run time
 * with a ReviewInteractor taken from a provider.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.ReviewInteractor;

@DaggerGenerated
public final class ReviewHelpfulWorker_Factory {
  private final Provider<ReviewInteractor> reviewInteractorProvider;

  public ReviewHelpfulWorker_Factory(Provider<ReviewInteractor> reviewInteractorProvider) {
    this.reviewInteractorProvider = reviewInteractorProvider;
  }

  public ReviewHelpfulWorker get(Context appContext, WorkerParameters params) {
    // The provider is asked once per call, so each worker gets whatever instance the provider
    // hands out at that moment; newInstance allows the constructor to be called directly with an
    // explicit interactor, bypassing the provider.
    return newInstance(appContext, params, reviewInteractorProvider.get());
  }

  public static ReviewHelpfulWorker_Factory create(
      Provider<ReviewInteractor> reviewInteractorProvider) {
    return new ReviewHelpfulWorker_Factory(reviewInteractorProvider);
  }

  public static ReviewHelpfulWorker newInstance(Context appContext, WorkerParameters params,
      ReviewInteractor reviewInteractor) {
    return new ReviewHelpfulWorker(appContext, params, reviewInteractor);
  }
}
