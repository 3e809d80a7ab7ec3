/*
 * Hilt module installed in SingletonComponent that tells Dagger how to build each interactor from
 * repositories and from other interactors. Dagger matches each @Provides parameter by type and
 * calls the providers in dependency order, so every provider here runs only after the providers of
 * its parameters. StorageInteractor sits at the bottom of most chains, and BookInteractor collects
 * the most dependencies. None of these methods carries a scope annotation, so Dagger builds a new
 * instance for each request. The graph must stay acyclic, because Dagger rejects a cycle at
 * compile time; for example, AuthInteractor must never require UserInteractor or BookInteractor,
 * since both of those require it.
 */
package ua.wellarix.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ua.wellarix.mobile.domain.interactor.AuthInteractor
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.interactor.BookValidationInteractor
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor
import ua.wellarix.mobile.domain.interactor.LibraryInteractor
import ua.wellarix.mobile.domain.interactor.MigrationInteractor
import ua.wellarix.mobile.domain.interactor.NoteInteractor
import ua.wellarix.mobile.domain.interactor.PlayerSettingsInteractor
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.interactor.StorageInteractor
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository
import ua.wellarix.mobile.domain.repository.local.BookmarkLocalRepository
import ua.wellarix.mobile.domain.repository.local.FileRepository
import ua.wellarix.mobile.domain.repository.local.NoteLocalRepository
import ua.wellarix.mobile.domain.repository.local.NotificationLocalRepository
import ua.wellarix.mobile.domain.repository.local.StorageRepository
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository
import ua.wellarix.mobile.domain.repository.remote.AuthRepository
import ua.wellarix.mobile.domain.repository.remote.BookRepository
import ua.wellarix.mobile.domain.repository.remote.BookmarkRepository
import ua.wellarix.mobile.domain.repository.remote.FontRepository
import ua.wellarix.mobile.domain.repository.remote.LibraryRepository
import ua.wellarix.mobile.domain.repository.remote.MessagingRepository
import ua.wellarix.mobile.domain.repository.remote.NoteRepository
import ua.wellarix.mobile.domain.repository.remote.RemoteConfigRepository
import ua.wellarix.mobile.domain.repository.remote.ReviewRepository
import ua.wellarix.mobile.domain.repository.remote.UserRepository

/**
 * Module providing the app's interactors and their dependencies.
 */

@Module
@InstallIn(SingletonComponent::class)
class InteractorModule {

    /**
     * ReviewInteractor is wired only to the remote review repository, with no storage or
     * validation interactor.
     */
    @Provides
    fun makeReviewInteractor(reviewRepository : ReviewRepository): ReviewInteractor {
        return ReviewInteractor(
            reviewRepository = reviewRepository,
        )
    }

    /**
     * Creating AuthInteractor first resolves MigrationInteractor, which is built from the book and
     * user local repositories, and StorageInteractor.
     */
    @Provides
    fun providesAuthInteractor(
        authRepository: AuthRepository,
        migrationInteractor: MigrationInteractor,
        storageInteractor: StorageInteractor,
    ): AuthInteractor {
        return AuthInteractor(
            authRepository = authRepository,
            migrationInteractor = migrationInteractor,
            storageInteractor = storageInteractor,
        )
    }

	/**
	 * This takes UserInteractor and also AuthInteractor directly; with no scope, each of them
	 * receives its own AuthInteractor instance. Adding BookInteractor as a dependency of any of
	 * the interactors it takes would close a cycle.
	 */
	@Provides
	fun providesBookInteractor(
        userInteractor: UserInteractor,
        bookRepository: BookRepository,
        fileRepository: FileRepository,
        bookLocalRepository: BookLocalRepository,
        storageInteractor: StorageInteractor,
        bookValidationInteractor: BookValidationInteractor,
        noteInteractor: NoteInteractor,
        bookmarkInteractor: BookmarkInteractor,
        authInteractor: AuthInteractor,
    ): BookInteractor {

		// mapBookPageDto is not injected; MappingFactory creates it on every call, so each
		// BookInteractor gets its own mapper.
		return BookInteractor(
            userInteractor = userInteractor,
            bookRepository = bookRepository,
            bookLocalRepository = bookLocalRepository,
            fileRepository = fileRepository,
            storageInteractor = storageInteractor,
            authInteractor = authInteractor,
            bookValidationInteractor = bookValidationInteractor,
            noteInteractor = noteInteractor,
            bookmarkInteractor = bookmarkInteractor,
            mapBookPageDto = MappingFactory.makeBookProgressPageDomainMapper()
        )

	}

	/**
	 * BookValidationInteractor has no dependencies; the book, bookmark and note interactors each
	 * receive a separate instance.
	 */
	@Provides
	fun providesBookValidationInteractor() : BookValidationInteractor {
		return BookValidationInteractor()
	}

	@Provides
	fun providesBookmarkInteractor(
        bookmarkRepository: BookmarkRepository,
        bookmarkLocalRepository: BookmarkLocalRepository,
        storageInteractor: StorageInteractor,
        bookValidationInteractor: BookValidationInteractor
	) : BookmarkInteractor {
		// The bookmark page mapper is composed: the page-level mapper from MappingFactory wraps a
		// per-bookmark mapper that is created in the same expression.
		return BookmarkInteractor(
            bookmarkRepository = bookmarkRepository,
            bookmarkLocalRepository = bookmarkLocalRepository,
            storageInteractor = storageInteractor,
            bookValidationInteractor = bookValidationInteractor,
            bookmarkPageDto = MappingFactory.makeBookmarksPageBookPageDomainMapper(MappingFactory.makeBookmarkPageBookPageDomainMapper())
		)
	}

	@Provides
	fun providesLibraryInteractor(libraryRepository: LibraryRepository) : LibraryInteractor {
		return LibraryInteractor(
            libraryRepository = libraryRepository
        )
	}

	/**
	 * MigrationInteractor uses only local repositories, so building AuthInteractor needs no remote
	 * repository beyond AuthRepository.
	 */
	@Provides
	fun providesMigrationInteractor(
		bookLocalRepository: BookLocalRepository,
		userLocalRepository: UserLocalRepository
	): MigrationInteractor {
		return MigrationInteractor(
			bookLocalRepository = bookLocalRepository,
			userLocalRepository = userLocalRepository
		)
	}

	@Provides
	fun providesNoteInteractor(
        noteRepository: NoteRepository,
        noteLocalRepository: NoteLocalRepository,
        storageInteractor: StorageInteractor,
        bookValidationInteractor: BookValidationInteractor
	): NoteInteractor {
		return NoteInteractor(
            noteRepository = noteRepository,
            noteLocalRepository = noteLocalRepository,
            storageInteractor = storageInteractor,
            bookValidationInteractor = bookValidationInteractor
		)
	}

	/**
	 * Requesting PlayerSettingsInteractor pulls in the whole BookInteractor graph, including the
	 * user, auth, note and bookmark interactors.
	 */
	@Provides
	fun providesPlayerSettingsInteractor(
		storageInteractor: StorageInteractor,
		bookInteractor: BookInteractor
	): PlayerSettingsInteractor {
		return PlayerSettingsInteractor(
			storageInteractor = storageInteractor,
			bookInteractor = bookInteractor
		)
	}

	/**
	 * The method name says Settings, but Dagger binds by return type, so this provider supplies
	 * ReaderSettingsInteractor whatever the method is called.
	 */
	@Provides
	fun providesSettingsInteractor(
        fontRepository: FontRepository,
        storageInteractor: StorageInteractor,
        bookInteractor: BookInteractor,
        noteInteractor: NoteInteractor,
        bookmarkInteractor: BookmarkInteractor
	): ReaderSettingsInteractor {
		// Named arguments let the order here differ from the parameter list without mixing up the
		// values.
		return ReaderSettingsInteractor(
            fontRepository = fontRepository,
            bookInteractor = bookInteractor,
            noteInteractor = noteInteractor,
            bookmarkInteractor = bookmarkInteractor,
            storageInteractor = storageInteractor
        )
	}

	/**
	 * StorageInteractor is built from StorageRepository alone, so it can be constructed without
	 * any other interactor, and that is why so many providers can depend on it.
	 */
	@Provides
	fun providesStorageInteractor(storageRepository: StorageRepository): StorageInteractor {
		return StorageInteractor(
            storageRepository = storageRepository
        )
	}

	/**
	 * UserInteractor depends on AuthInteractor and StorageInteractor, while BookInteractor depends
	 * on UserInteractor, so this provider must never take BookInteractor or anything that needs
	 * it.
	 */
	@Provides
	fun providesUserInteractor(
        userRepository: UserRepository,
        remoteConfigRepository: RemoteConfigRepository,
        userLocalRepository: UserLocalRepository,
        messagingRepository: MessagingRepository,
        notificationLocalRepository: NotificationLocalRepository,
        storageInteractor: StorageInteractor,
        authInteractor: AuthInteractor,
	): UserInteractor {
		// currentVersion is a literal, so it changes only when this line is edited.
		return UserInteractor(
			currentVersion = "2.0.7",
            userRepository = userRepository,
            remoteConfigRepository = remoteConfigRepository,
            userLocalRepository = userLocalRepository,
            messagingRepository = messagingRepository,
            notificationLocalRepository = notificationLocalRepository,
            authInteractor = authInteractor,
            storageInteractor = storageInteractor
		)
	}

}
