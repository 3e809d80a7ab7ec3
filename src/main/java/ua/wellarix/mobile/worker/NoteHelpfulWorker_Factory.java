/*
 * Builds NoteHelpfulWorker instances by joining the context and parameters supplied at run time
 * with a NoteInteractor taken from a provider.
 */
package ua.wellarix.mobile.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.NoteInteractor;

@DaggerGenerated
public final class NoteHelpfulWorker_Factory {
  private final Provider<NoteInteractor> noteInteractorProvider;

  public NoteHelpfulWorker_Factory(Provider<NoteInteractor> noteInteractorProvider) {
    this.noteInteractorProvider = noteInteractorProvider;
  }

  public NoteHelpfulWorker get(Context appContext, WorkerParameters params) {
    // The provider is asked once per call, so each worker gets whatever instance the provider
    // hands out at that moment; newInstance allows the constructor to be called with an explicit
    // interactor instead.
    return newInstance(appContext, params, noteInteractorProvider.get());
  }

  public static NoteHelpfulWorker_Factory create(Provider<NoteInteractor> noteInteractorProvider) {
    return new NoteHelpfulWorker_Factory(noteInteractorProvider);
  }

  public static NoteHelpfulWorker newInstance(Context appContext, WorkerParameters params,
      NoteInteractor noteInteractor) {
    return new NoteHelpfulWorker(appContext, params, noteInteractor);
  }
}
