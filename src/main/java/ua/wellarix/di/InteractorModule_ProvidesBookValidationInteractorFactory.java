/*
 * Dagger factory for a BookValidationInteractor whose module method takes no dependencies, so the
 * factory holds only the module.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ua.wellarix.mobile.domain.interactor.BookValidationInteractor;

@DaggerGenerated
public final class InteractorModule_ProvidesBookValidationInteractorFactory implements Factory<BookValidationInteractor> {
  private final InteractorModule module;

  public InteractorModule_ProvidesBookValidationInteractorFactory(InteractorModule module) {
    this.module = module;
  }

  @Override
  public BookValidationInteractor get() {
    // Each get call invokes the module method anew; this factory keeps no instance between calls.
    return providesBookValidationInteractor(module);
  }

  public static InteractorModule_ProvidesBookValidationInteractorFactory create(
      InteractorModule module) {
    return new InteractorModule_ProvidesBookValidationInteractorFactory(module);
  }

  public static BookValidationInteractor providesBookValidationInteractor(InteractorModule instance) {
    // A null from the module method throws NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesBookValidationInteractor());
  }
}
