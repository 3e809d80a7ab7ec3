/*
 * Implements the NoteHelpfulWorker assisted factory by passing each create call's context and
 * parameters to NoteHelpfulWorker_Factory, which adds the injected NoteInteractor. The static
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
public final class NoteHelpfulWorker_AssistedFactory_Impl implements NoteHelpfulWorker_AssistedFactory {
  private final NoteHelpfulWorker_Factory delegateFactory;

  public NoteHelpfulWorker_AssistedFactory_Impl(NoteHelpfulWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public NoteHelpfulWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<NoteHelpfulWorker_AssistedFactory> create(
      NoteHelpfulWorker_Factory delegateFactory) {
    return InstanceFactory.create(new NoteHelpfulWorker_AssistedFactory_Impl(delegateFactory));
  }
}
