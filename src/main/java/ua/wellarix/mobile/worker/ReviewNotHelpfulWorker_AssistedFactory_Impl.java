/*
 * Implements the ReviewNotHelpfulWorker assisted factory by passing each create call's context and
 * parameters to ReviewNotHelpfulWorker_Factory, which adds the injected ReviewInteractor. The
 * static create wraps a single implementation instance in a Provider, so every get on that
 * Provider returns that same factory object.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class ReviewNotHelpfulWorker_AssistedFactory_Impl implements ReviewNotHelpfulWorker_AssistedFactory {
  private final ReviewNotHelpfulWorker_Factory delegateFactory;

  public ReviewNotHelpfulWorker_AssistedFactory_Impl(ReviewNotHelpfulWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ReviewNotHelpfulWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<ReviewNotHelpfulWorker_AssistedFactory> create(
      ReviewNotHelpfulWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ReviewNotHelpfulWorker_AssistedFactory_Impl(delegateFactory));
  }
}
