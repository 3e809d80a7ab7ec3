/*
 * Dagger factory that builds a BookmarkListerPresenter from three dependencies: a
 * ReaderSettingsInteractor, a mapper from DatabaseBookmark to BookmarkPageEntity, and a mapper
 * from BookmarkPageEntity to BookPage. create only stores the providers and resolves nothing.
 * get() pulls one value from each provider at call time and hands them to newInstance, the one
 * place here that calls the presenter constructor.
 */
package ua.wellarix.mobile.bookmark.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity;
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark;
import ua.wellarix.mobile.domain.entity.response.BookPage;
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;

@DaggerGenerated
public final class BookmarkListerPresenter_Factory implements Factory<BookmarkListerPresenter> {
  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  /**
   * The ? super bound admits any function whose input is DatabaseBookmark or a supertype of it.
   */
  private final Provider<Function1<? super DatabaseBookmark, BookmarkPageEntity>> mapBookmarkDtoProvider;

  /**
   * Same contravariant bound: a function taking any supertype of BookmarkPageEntity and returning
   * BookPage fits.
   */
  private final Provider<Function1<? super BookmarkPageEntity, BookPage>> mapBookPageDomainDtoProvider;

  public BookmarkListerPresenter_Factory(
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super DatabaseBookmark, BookmarkPageEntity>> mapBookmarkDtoProvider,
      Provider<Function1<? super BookmarkPageEntity, BookPage>> mapBookPageDomainDtoProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.mapBookmarkDtoProvider = mapBookmarkDtoProvider;
    this.mapBookPageDomainDtoProvider = mapBookPageDomainDtoProvider;
  }

  @Override
  public BookmarkListerPresenter get() {
    // Every call builds a new presenter; the three values are passed in the constructor's
    // parameter order.
    return newInstance(settingsInteractorProvider.get(), mapBookmarkDtoProvider.get(), mapBookPageDomainDtoProvider.get());
  }

  public static BookmarkListerPresenter_Factory create(
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super DatabaseBookmark, BookmarkPageEntity>> mapBookmarkDtoProvider,
      Provider<Function1<? super BookmarkPageEntity, BookPage>> mapBookPageDomainDtoProvider) {
    return new BookmarkListerPresenter_Factory(settingsInteractorProvider, mapBookmarkDtoProvider, mapBookPageDomainDtoProvider);
  }

  public static BookmarkListerPresenter newInstance(ReaderSettingsInteractor settingsInteractor,
      Function1<? super DatabaseBookmark, BookmarkPageEntity> mapBookmarkDto,
      Function1<? super BookmarkPageEntity, BookPage> mapBookPageDomainDto) {
    return new BookmarkListerPresenter(settingsInteractor, mapBookmarkDto, mapBookPageDomainDto);
  }
}
