/*
 * Dagger factory that builds MultipleLibrariesListerPresenter from a LibraryInteractor and a
 * function that maps a List of Library responses to LibraryEntity items. Both providers are stored
 * at construction and read only when get() runs. newInstance takes already-resolved arguments and
 * simply calls the presenter constructor.
 */
package ua.wellarix.ui.main.library.multiple;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.domain.entity.response.Library;
import ua.wellarix.mobile.domain.interactor.LibraryInteractor;
import ua.wellarix.ui.main.library.entity.LibraryEntity;

@DaggerGenerated
public final class MultipleLibrariesListerPresenter_Factory implements Factory<MultipleLibrariesListerPresenter> {
  private final Provider<LibraryInteractor> libraryInteractorProvider;

  /**
   * The wildcards let any Function1 that accepts a supertype of List<Library> and returns a
   * subtype of List<LibraryEntity> be bound here.
   */
  private final Provider<Function1<? super List<Library>, ? extends List<LibraryEntity>>> mapLibrariesDtoProvider;

  public MultipleLibrariesListerPresenter_Factory(
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<Function1<? super List<Library>, ? extends List<LibraryEntity>>> mapLibrariesDtoProvider) {
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.mapLibrariesDtoProvider = mapLibrariesDtoProvider;
  }

  @Override
  public MultipleLibrariesListerPresenter get() {
    // Arguments are evaluated left to right, so the interactor is obtained before the mapper. Each
    // call builds a new presenter.
    return newInstance(libraryInteractorProvider.get(), mapLibrariesDtoProvider.get());
  }

  public static MultipleLibrariesListerPresenter_Factory create(
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<Function1<? super List<Library>, ? extends List<LibraryEntity>>> mapLibrariesDtoProvider) {
    return new MultipleLibrariesListerPresenter_Factory(libraryInteractorProvider, mapLibrariesDtoProvider);
  }

  public static MultipleLibrariesListerPresenter newInstance(LibraryInteractor libraryInteractor,
      Function1<? super List<Library>, ? extends List<LibraryEntity>> mapLibrariesDto) {
    return new MultipleLibrariesListerPresenter(libraryInteractor, mapLibrariesDto);
  }
}
