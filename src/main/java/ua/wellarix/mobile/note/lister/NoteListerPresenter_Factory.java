/*
 * Builds NoteListerPresenter instances from three providers: a ReaderSettingsInteractor, a
 * function from DatabaseNote to NoteEntity, and a function from NoteEntity to BookNote. create and
 * the constructor only store the providers, so nothing is resolved until get. get pulls one value
 * from each provider and hands them to newInstance, which is the only place here that calls the
 * presenter constructor, always in that argument order.
 */
package ua.wellarix.mobile.note.lister;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ua.wellarix.mobile.data.entity.book.DatabaseNote;
import ua.wellarix.mobile.domain.entity.response.BookNote;
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;
import ua.wellarix.mobile.note.entity.NoteEntity;

@DaggerGenerated
public final class NoteListerPresenter_Factory implements Factory<NoteListerPresenter> {
  private final Provider<ReaderSettingsInteractor> settingsInteractorProvider;

  /**
   * Converts a stored DatabaseNote into the NoteEntity the list works with. The wildcard also
   * accepts a function declared on a supertype of DatabaseNote.
   */
  private final Provider<Function1<? super DatabaseNote, NoteEntity>> mapNoteDataDtoProvider;

  /**
   * Converts a NoteEntity into the domain BookNote; as above, a function over a supertype of
   * NoteEntity also fits.
   */
  private final Provider<Function1<? super NoteEntity, BookNote>> mapNoteDomainDtoProvider;

  public NoteListerPresenter_Factory(Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super DatabaseNote, NoteEntity>> mapNoteDataDtoProvider,
      Provider<Function1<? super NoteEntity, BookNote>> mapNoteDomainDtoProvider) {
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.mapNoteDataDtoProvider = mapNoteDataDtoProvider;
    this.mapNoteDomainDtoProvider = mapNoteDomainDtoProvider;
  }

  @Override
  public NoteListerPresenter get() {
    // Every call resolves all three providers again and uses new, so each call returns a fresh
    // presenter built from whatever the providers supply at that moment.
    return newInstance(settingsInteractorProvider.get(), mapNoteDataDtoProvider.get(), mapNoteDomainDtoProvider.get());
  }

  public static NoteListerPresenter_Factory create(
      Provider<ReaderSettingsInteractor> settingsInteractorProvider,
      Provider<Function1<? super DatabaseNote, NoteEntity>> mapNoteDataDtoProvider,
      Provider<Function1<? super NoteEntity, BookNote>> mapNoteDomainDtoProvider) {
    return new NoteListerPresenter_Factory(settingsInteractorProvider, mapNoteDataDtoProvider, mapNoteDomainDtoProvider);
  }

  public static NoteListerPresenter newInstance(ReaderSettingsInteractor settingsInteractor,
      Function1<? super DatabaseNote, NoteEntity> mapNoteDataDto,
      Function1<? super NoteEntity, BookNote> mapNoteDomainDto) {
    return new NoteListerPresenter(settingsInteractor, mapNoteDataDto, mapNoteDomainDto);
  }
}
