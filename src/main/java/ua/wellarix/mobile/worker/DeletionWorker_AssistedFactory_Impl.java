/*
 * Implements the DeletionWorker assisted factory by passing each create call's context and
 * parameters to DeletionWorker_Factory, which adds the injected BookInteractor. The static create
 * wraps a single implementation instance in a Provider, so every get on that Provider returns the
 * same factory.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class DeletionWorker_AssistedFactory_Impl implements DeletionWorker_AssistedFactory {
  private final DeletionWorker_Factory delegateFactory;

  public DeletionWorker_AssistedFactory_Impl(DeletionWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeletionWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<DeletionWorker_AssistedFactory> create(
      DeletionWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeletionWorker_AssistedFactory_Impl(delegateFactory));
  }
}
