/*
 * Produces MultipleLibrariesListerPresenter objects from a LibraryInteractor supplied by a
 * provider. get resolves the interactor and calls the static providesMultipleLibrariesPresenter,
 * which asks the PresenterModule to build the presenter and throws if it gets null. Every get call
 * repeats this with nothing cached.
 */
package ua.wellarix.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.wellarix.mobile.domain.interactor.LibraryInteractor;
import ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerPresenter;

@DaggerGenerated
public final class PresenterModule_ProvidesMultipleLibrariesPresenterFactory implements Factory<MultipleLibrariesListerPresenter> {
  private final PresenterModule module;

  private final Provider<LibraryInteractor> libraryInteractorProvider;

  /**
   * No dependency is resolved at construction. A null provider shows up only as a
   * NullPointerException when get runs.
   */
  public PresenterModule_ProvidesMultipleLibrariesPresenterFactory(PresenterModule module,
      Provider<LibraryInteractor> libraryInteractorProvider) {
    this.module = module;
    this.libraryInteractorProvider = libraryInteractorProvider;
  }

  @Override
  public MultipleLibrariesListerPresenter get() {
    return providesMultipleLibrariesPresenter(module, libraryInteractorProvider.get());
  }

  public static PresenterModule_ProvidesMultipleLibrariesPresenterFactory create(
      PresenterModule module, Provider<LibraryInteractor> libraryInteractorProvider) {
    return new PresenterModule_ProvidesMultipleLibrariesPresenterFactory(module, libraryInteractorProvider);
  }

  public static MultipleLibrariesListerPresenter providesMultipleLibrariesPresenter(
      PresenterModule instance, LibraryInteractor libraryInteractor) {
    // A null from the module is rejected here with NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.providesMultipleLibrariesPresenter(libraryInteractor));
  }
}
