/*
 * Builds ReaderPresenter objects from six dependencies: an Android Context, a
 * ReaderSettingsInteractor and four Function1 mappers between the app's BookPage and BookNote
 * types and the org.zenvovel Position, FixedPosition and Bookmark types. The constructor stores
 * one Provider per dependency. get resolves all six in argument order and passes them to
 * newInstance, which calls the ReaderPresenter constructor. create is a static shorthand for the
 * constructor, and newInstance can be called directly once the dependencies are resolved.
 */
package ua.wellarix.mobile.reader.ui.reader;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import org.zenvovel.book.Bookmark;
import org.zenvovel.text.FixedPosition;
import org.zenvovel.text.Position;

import ua.wellarix.mobile.domain.entity.response.BookNote;
import ua.wellarix.mobile.domain.entity.response.BookPage;
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;

@DaggerGenerated
public final class ReaderPresenter_Factory implements Factory<ReaderPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  /**
   * Converts a BookPage to a FixedPosition; the wildcards admit any function that accepts a
   * BookPage supertype or returns a FixedPosition subtype.
   */
  private final Provider<Function1<? super BookPage, ? extends FixedPosition>> mapPositionDtoProvider;

  /**
   * Converts a Position back into a BookPage.
   */
  private final Provider<Function1<? super Position, BookPage>> mapBookPageDtoProvider;

  /**
   * Converts a single Bookmark into a BookNote.
   */
  private final Provider<Function1<? super Bookmark, BookNote>> mapBookmarkDtoProvider;

  /**
   * Converts a whole list of BookNote into a list of Bookmark in one call, rather than element by
   * element.
   */
  private final Provider<Function1<? super List<BookNote>, ? extends List<Bookmark>>> mapNotesDtoProvider;

  public ReaderPresenter_Factory(Provider<Context> contextProvider,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super BookPage, ? extends FixedPosition>> mapPositionDtoProvider,
      Provider<Function1<? super Position, BookPage>> mapBookPageDtoProvider,
      Provider<Function1<? super Bookmark, BookNote>> mapBookmarkDtoProvider,
      Provider<Function1<? super List<BookNote>, ? extends List<Bookmark>>> mapNotesDtoProvider) {
    this.contextProvider = contextProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.mapPositionDtoProvider = mapPositionDtoProvider;
    this.mapBookPageDtoProvider = mapBookPageDtoProvider;
    this.mapBookmarkDtoProvider = mapBookmarkDtoProvider;
    this.mapNotesDtoProvider = mapNotesDtoProvider;
  }

  @Override
  public ReaderPresenter get() {
    // All six providers are queried on every call, so each presenter gets whatever instances their
    // scopes hand out; the argument order must match newInstance's parameter list.
    return newInstance(contextProvider.get(), settingsInteractorProvider.get(), mapPositionDtoProvider.get(), mapBookPageDtoProvider.get(), mapBookmarkDtoProvider.get(), mapNotesDtoProvider.get());
  }

  public static ReaderPresenter_Factory create(Provider<Context> contextProvider,
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super BookPage, ? extends FixedPosition>> mapPositionDtoProvider,
      Provider<Function1<? super Position, BookPage>> mapBookPageDtoProvider,
      Provider<Function1<? super Bookmark, BookNote>> mapBookmarkDtoProvider,
      Provider<Function1<? super List<BookNote>, ? extends List<Bookmark>>> mapNotesDtoProvider) {
    return new ReaderPresenter_Factory(contextProvider, settingsInteractorProvider, mapPositionDtoProvider, mapBookPageDtoProvider, mapBookmarkDtoProvider, mapNotesDtoProvider);
  }

  /**
   * The parameter order here is the order in which the ReaderPresenter constructor receives its
   * dependencies.
   */
  public static ReaderPresenter newInstance(Context context,
      ReaderSettingsInteractor settingsInteractor,
      Function1<? super BookPage, ? extends FixedPosition> mapPositionDto,
      Function1<? super Position, BookPage> mapBookPageDto,
      Function1<? super Bookmark, BookNote> mapBookmarkDto,
      Function1<? super List<BookNote>, ? extends List<Bookmark>> mapNotesDto) {
    return new ReaderPresenter(context, settingsInteractor, mapPositionDto, mapBookPageDto, mapBookmarkDto, mapNotesDto);
  }
}
