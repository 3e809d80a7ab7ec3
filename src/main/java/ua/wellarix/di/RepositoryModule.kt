/*
 * Binds the app's repository interfaces to concrete implementations in Hilt's application-wide
 * component, so any class that injects one of those interfaces receives the matching
 * implementation. Each provider takes its raw sources from the graph (the API clients, the DAOs,
 * the Firebase services or the application context) and pairs them with mapper objects from
 * MappingFactory. Mappers are composed from the inside out: a single-item mapper is passed to the
 * factory method for its list or page mapper, which may in turn be passed to a larger one. No
 * provider carries a scope annotation, so Dagger runs the provider again at every injection point.
 */
package ua.wellarix.di

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import ua.wellarix.R
import ua.wellarix.mobile.data.api.WellarixApi
import ua.wellarix.mobile.data.api.WellarixAuthApi
import ua.wellarix.mobile.data.api.WellarixDownloadingApi
import ua.wellarix.mobile.data.persistence.BookDao
import ua.wellarix.mobile.data.persistence.UserDao
import ua.wellarix.mobile.data.repository.local.BookLocalRepositoryImpl
import ua.wellarix.mobile.data.repository.local.BookmarkLocalRepositoryImpl
import ua.wellarix.mobile.data.repository.local.FileRepositoryImpl
import ua.wellarix.mobile.data.repository.local.NoteLocalRepositoryImpl
import ua.wellarix.mobile.data.repository.local.NotificationLocalRepositoryImpl
import ua.wellarix.mobile.data.repository.local.StorageRepositoryImpl
import ua.wellarix.mobile.data.repository.local.UserLocalRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.AuthRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.BookRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.BookmarkRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.FontRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.LibraryRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.MessagingRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.NoteRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.RemoteConfigRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.ReviewRepositoryImpl
import ua.wellarix.mobile.data.repository.remote.UserRepositoryImpl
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
 * The module has no fields or constructor parameters, so Hilt can create it on its own. Every
 * parameter the provider methods declare must have a binding in the SingletonComponent graph, or
 * the build fails.
 */
@Module
@InstallIn(SingletonComponent::class)
class RepositoryModule {
    /**
     * Uses the separate auth client rather than WellarixApi. The token and sign-in mappers are
     * passed by position, so their order has to follow AuthRepositoryImpl's constructor.
     */
    @Provides
    fun providesAuthRepository(wellarixAuthApi: WellarixAuthApi): AuthRepository =
        AuthRepositoryImpl(
            wellarixAuthApi,
            MappingFactory.makeTokenDataMapper(),
            MappingFactory.makeSignInDataMapper()
        )

    /**
     * Reads only through BookDao. The book database info chain (library mapper inside libraries
     * mapper inside book mapper) comes from two separate sets of factory calls. One is passed on
     * its own and the other is wrapped by the books mapper for list conversions. The two progress
     * mappers follow the same pattern: a single-item mapper nested in its collection mapper.
     */
    @Provides
    fun providesBookLocalRepository(bookDao: BookDao): BookLocalRepository =
        BookLocalRepositoryImpl(
            bookDao,
            MappingFactory.makeBookPageDataMapper(),
            MappingFactory.makeProgressesDomainMapper(MappingFactory.makeProgressDomainMapper()),
            MappingFactory.makeDatabaseProgressesAnalyticsDomainMapper(MappingFactory.makeDatabaseProgressAnalyticsDomainMapper()),
            MappingFactory.makeBookProgressDatabaseDataMapper(),
            MappingFactory.makeBookDatabaseInfoDataMapper(
                dto = MappingFactory.makeBookDatabaseInfoLibrariesDataMapper(
                    dto = MappingFactory.makeBookDatabaseInfoLibraryDataMapper(),
                ),
            ),
            MappingFactory.makeBooksDatabaseInfoDataMapper(
                dto = MappingFactory.makeBookDatabaseInfoDataMapper(
                    dto = MappingFactory.makeBookDatabaseInfoLibrariesDataMapper(
                        dto = MappingFactory.makeBookDatabaseInfoLibraryDataMapper(),
                    ),
                ),
            ),
        )

    /**
     * Takes no injected source, so the fonts mapper is its only dependency.
     */
    @Provides
    fun providesFontRepository(): FontRepository =
        FontRepositoryImpl(MappingFactory.makeFontsDataMapper())

    /**
     * Takes the application context rather than an activity's, so a long-lived holder of this
     * repository cannot keep a screen alive.
     */
    @Provides
    fun providesStorageRepository(@ApplicationContext context: Context): StorageRepository =
        StorageRepositoryImpl(context)

    /**
     * Notification data goes through UserDao, not BookDao.
     */
    @Provides
    fun providesNotificationLocalRepository(userDao: UserDao): NotificationLocalRepository =
        NotificationLocalRepositoryImpl(
            userDao,
            MappingFactory.makeNotificationDomainDataMapper()
        )

    /**
     * Passes the FirebaseMessaging instance straight through without any mapper. The component
     * must bind FirebaseMessaging for this provider to compile.
     */
    @Provides
    fun providesMessagingRepository(firebaseMessaging: FirebaseMessaging): MessagingRepository =
        MessagingRepositoryImpl(firebaseMessaging)

    /**
     * Like the messaging provider, it needs only the FirebaseRemoteConfig binding from the graph
     * and adds no mapping layer.
     */
    @Provides
    fun providesRemoteConfigRepository(remoteConfig: FirebaseRemoteConfig): RemoteConfigRepository =
        RemoteConfigRepositoryImpl(
            remoteConfig
        )

    /**
     * The network side nests the single-note mapper inside the notes mapper. On the domain side,
     * the note update mapper goes inside the notes update mapper, then the book note mapper. That
     * chain is built twice: once passed directly and once wrapped again by the book notes mapper.
     */
    @Provides
    fun providesNoteRepository(wellarixApi: WellarixApi): NoteRepository =
        NoteRepositoryImpl(
            wellarixApi,
            MappingFactory.makeNetworkNotesDataMapper(MappingFactory.makeNetworkNoteDataMapper()),
            MappingFactory.makeBookNoteDomainDto(
                MappingFactory.makeNotesUpdateDomainMapper(MappingFactory.makeNoteUpdateDomainMapper()),
            ),
            MappingFactory.makeBookNotesDomainDto(
                MappingFactory.makeBookNoteDomainDto(
                    MappingFactory.makeNotesUpdateDomainMapper(MappingFactory.makeNoteUpdateDomainMapper()),
                ),
            ),
        )

    /**
     * This is the local counterpart of the note provider, backed by BookDao. The notes mapper
     * (with the single-note mapper inside it) is created once on its own and once more inside the
     * book note and book notes wrappers.
     */
    @Provides
    fun providesNoteLocalRepository(bookDao: BookDao): NoteLocalRepository =
        NoteLocalRepositoryImpl(
            bookDao,
            MappingFactory.makeNotesDataMapper(MappingFactory.makeNoteDataMapper()),
            MappingFactory.makeBookNotesDataMapper(
                MappingFactory.makeBookNoteDataMapper(
                    MappingFactory.makeNotesDataMapper(MappingFactory.makeNoteDataMapper()),
                ),
            ),
        )

    /**
     * The bookmark label is read with getString when this provider runs, once for each domain
     * chain. Each repository instance therefore holds whatever text the application context
     * resolved at that moment. The network chain nests the single-bookmark mapper in the list
     * mapper. The domain chain goes from bookmark to bookmarks to book bookmark, and is wrapped
     * again for the book bookmarks form.
     */
    @Provides
    fun providesBookmarkRepository(
        wellarixApi: WellarixApi,
        @ApplicationContext context: Context
    ): BookmarkRepository =
        BookmarkRepositoryImpl(
            wellarixApi,
            MappingFactory.makeNetworkBookmarksDataMapper(MappingFactory.makeNetworkBookmarkDataMapper()),
            MappingFactory.makeBookBookmarkDomainDto(
                MappingFactory.makeBookmarksDomainMapper(
                    MappingFactory.makeBookmarkDomainMapper(context.getString(R.string.bookmark)),
                ),
            ),
            MappingFactory.makeBookBookmarksDomainDto(
                MappingFactory.makeBookBookmarkDomainDto(
                    MappingFactory.makeBookmarksDomainMapper(
                        MappingFactory.makeBookmarkDomainMapper(context.getString(R.string.bookmark)),
                    ),
                ),
            ),
        )

    /**
     * Mirrors the remote bookmark wiring against BookDao: the bookmarks mapper is created once
     * alone and once inside the book bookmark and book bookmarks wrappers. No string resource is
     * involved here.
     */
    @Provides
    fun providesBookmarkLocalRepository(bookDao: BookDao): BookmarkLocalRepository =
        BookmarkLocalRepositoryImpl(
            bookDao,
            MappingFactory.makeBookmarksDataMapper(MappingFactory.makeBookmarkDataMapper()),
            MappingFactory.makeBookBookmarksDataMapper(
                MappingFactory.makeBookBookmarkDataMapper(
                    MappingFactory.makeBookmarksDataMapper(MappingFactory.makeBookmarkDataMapper()),
                ),
            ),
        )

    /**
     * Like the storage provider, it needs only the application context and uses no mappers.
     */
    @Provides
    fun providesFileRepository(@ApplicationContext context: Context): FileRepository =
        FileRepositoryImpl(context)

    /**
     * Receives both the general API client and the downloading client. The single-book mapper,
     * built from the progress, review and libraries mappers, is assembled three times: inside the
     * category list chain, inside the paginated category content mapper, and as a standalone books
     * mapper. The detailed book mapper has its own category chain but reuses the same kinds of
     * progress, review and library mappers. All ten arguments are positional, so adding or
     * reordering a constructor parameter in BookRepositoryImpl means updating this list in the
     * same order.
     */
    @Provides
    fun providesBookRepository(
        wellarixApi: WellarixApi,
        downloadApi: WellarixDownloadingApi,
    ): BookRepository =
        BookRepositoryImpl(
            wellarixApi,
            downloadApi,
            MappingFactory.makeBookCategoriesDataMapper(
                MappingFactory.makeBookCategoryDataMapper(
                    MappingFactory.makeBooksDataMapper(
                        MappingFactory.makeBookDataMapper(
                            MappingFactory.makeBookProgressDataMapper(),
                            MappingFactory.makeBookReviewDataMapper(),
                            MappingFactory.makeBookLibrariesDataMapper(
                                MappingFactory.makeBookLibraryDataMapper()
                            ),
                        ),
                    ),
                ),
            ),
            MappingFactory.makeDetailedBookDataMapper(
                MappingFactory.makeDetailedBookCategoriesDataMapper(
                    MappingFactory.makeDetailedBookCategoryDataMapper()
                ),
                MappingFactory.makeBookProgressDataMapper(),
                MappingFactory.makeBookReviewDataMapper(),
                MappingFactory.makeBookLibrariesDataMapper(MappingFactory.makeBookLibraryDataMapper())
            ),
            MappingFactory.makeBookLinksDataMapper(MappingFactory.makeBookLinkDataMapper()),
            MappingFactory.makeBookCategoryPaginatedContentDataMapper(
                MappingFactory.makeBooksDataMapper(
                    MappingFactory.makeBookDataMapper(
                        MappingFactory.makeBookProgressDataMapper(),
                        MappingFactory.makeBookReviewDataMapper(),
                        MappingFactory.makeBookLibrariesDataMapper(
                            MappingFactory.makeBookLibraryDataMapper()
                        )
                    )
                )
            ),
            MappingFactory.makeBooksDataMapper(
                MappingFactory.makeBookDataMapper(
                    MappingFactory.makeBookProgressDataMapper(),
                    MappingFactory.makeBookReviewDataMapper(),
                    MappingFactory.makeBookLibrariesDataMapper(
                        MappingFactory.makeBookLibraryDataMapper(),
                    ),
                )
            ),
            MappingFactory.makeProgressesDataMapper(MappingFactory.makeProgressDataMapper()),
            MappingFactory.makeProgressesAnalyticsUpdateDataMapper(MappingFactory.makeProgressAnalyticsUpdateDataMapper()),
        )

    /**
     * The book review mapper is passed once on its own and once inside the reviews list mapper,
     * which is itself wrapped by the paginated mapper. A separate review update mapper converts in
     * the domain direction.
     */
    @Provides
    fun providesReviewRepository(
        wellarixApi: WellarixApi,
    ): ReviewRepository =
        ReviewRepositoryImpl(
            wellarixApi,
            MappingFactory.makeBookReviewDataMapper(),
            MappingFactory.makeReviewsPaginatedDataMapper(
                MappingFactory.makeReviewsDataMapper(
                    MappingFactory.makeBookReviewDataMapper()
                )
            ),
            MappingFactory.makeReviewUpdateDomainMapper(),
        )

    /**
     * The subscription mapper is built once for single items and once inside the subscriptions
     * mapper. The profile, user update and subscription product mappers are independent of each
     * other.
     */
    @Provides
    fun providesUserRepository(
        wellarixApi: WellarixApi,
    ): UserRepository =
        UserRepositoryImpl(
            wellarixApi,
            MappingFactory.makeSubscriptionDataMapper(),
            MappingFactory.makeSubscriptionsDateMapper(MappingFactory.makeSubscriptionDataMapper()),
            MappingFactory.makeUserProfileDomainMapper(),
            MappingFactory.makeUserUpdateDataMapper(),
            MappingFactory.makeSubscriptionProductsDomainMapper(MappingFactory.makeSubscriptionProductDomainMapper()),
        )

    /**
     * UserDao backs both subscription mappers. Each one nests a single-subscription mapper inside
     * its list mapper, one for each conversion direction.
     */
    @Provides
    fun providesUserLocalRepository(
        userDao: UserDao,
    ): UserLocalRepository =
        UserLocalRepositoryImpl(
            userDao,
            MappingFactory.makeUserSubscriptionsDatabaseDataMapper(MappingFactory.makeUserSubscriptionDatabaseDataMapper()),
            MappingFactory.makeUserSubscriptionsDatabaseDomainMapper(MappingFactory.makeUserSubscriptionDatabaseDomainMapper()),
        )

    /**
     * The simplest remote wiring in this module: one API client and a library mapper nested inside
     * the libraries mapper.
     */
    @Provides
    fun providesLibraryRepository(
        wellarixApi: WellarixApi,
    ): LibraryRepository =
        LibraryRepositoryImpl(
            wellarixApi,
            MappingFactory.makeLibrariesDataMapper(MappingFactory.makeLibraryDataMapper()),
        )
}
