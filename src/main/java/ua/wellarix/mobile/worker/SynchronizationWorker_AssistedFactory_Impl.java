/*
 * Implements the SynchronizationWorker assisted factory by passing each create call's context and
 * parameters to SynchronizationWorker_Factory, which adds the four injected interactors. The
 * static create wraps a single implementation instance in a Provider, so every get on that
 * Provider returns the same factory.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SynchronizationWorker_AssistedFactory_Impl implements SynchronizationWorker_AssistedFactory {
  private final SynchronizationWorker_Factory delegateFactory;

  public SynchronizationWorker_AssistedFactory_Impl(SynchronizationWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SynchronizationWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<SynchronizationWorker_AssistedFactory> create(
      SynchronizationWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SynchronizationWorker_AssistedFactory_Impl(delegateFactory));
  }
}
