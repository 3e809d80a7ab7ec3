/*
 * Implements the ReviewHelpfulWorker assisted factory by passing each create call's context and
 * parameters to ReviewHelpfulWorker_Factory, which adds the injected ReviewInteractor. The static
 * create wraps a single implementation instance in a Provider, so every get on that Provider
 * returns the same factory.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReviewHelpfulWorker_AssistedFactory_Impl implements ReviewHelpfulWorker_AssistedFactory {
  private final ReviewHelpfulWorker_Factory delegateFactory;

  public ReviewHelpfulWorker_AssistedFactory_Impl(ReviewHelpfulWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewHelpfulWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<ReviewHelpfulWorker_AssistedFactory> create(
      ReviewHelpfulWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewHelpfulWorker_AssistedFactory_Impl(delegateFactory));
  }
}
