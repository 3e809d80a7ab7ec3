/*
 * Builds every data-conversion object the app uses and returns each one typed only as a Kotlin
 * function type, so callers depend on signatures like (NetworkBook) -> Book rather than on
 * concrete mapper classes. The conversions run between network responses, database entities,
 * domain models and screen entities, and also back out as update requests. Compound mappers do not
 * build their inner mappers. They take them as parameters, so a caller assembles each graph
 * bottom-up, for example library, then library list, then book, then book list, then category. No
 * state is shared: each call constructs a fresh object, and nothing here depends on the order of
 * unrelated calls.
 */
package ua.wellarix.di

import com.android.billingclient.api.SkuDetails

import org.zenvovel.book.Bookmark
import org.zenvovel.text.FixedPosition
import org.zenvovel.text.Position

import ua.wellarix.mobile.bookmark.entity.BookmarkPageEntity
import ua.wellarix.mobile.data.entity.book.DatabaseBook
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfo
import ua.wellarix.mobile.data.entity.book.DatabaseBookInfoWithProgress
import ua.wellarix.mobile.data.entity.book.DatabaseBookLibrary
import ua.wellarix.mobile.data.entity.book.DatabaseBookProgressAnalytics
import ua.wellarix.mobile.data.entity.book.DatabaseBookWithBookmarks
import ua.wellarix.mobile.data.entity.book.DatabaseBookWithNotes
import ua.wellarix.mobile.data.entity.book.DatabaseBookmark
import ua.wellarix.mobile.data.entity.book.DatabaseNote
import ua.wellarix.mobile.data.entity.request.BookReviewUpdateRequest
import ua.wellarix.mobile.data.entity.request.BookmarkUpdateRequest
import ua.wellarix.mobile.data.entity.request.BookmarksUpdateRequest
import ua.wellarix.mobile.data.entity.request.NoteUpdateRequest
import ua.wellarix.mobile.data.entity.request.NotesUpdateRequest
import ua.wellarix.mobile.data.entity.request.ProgressAnalyticsUpdateRequest
import ua.wellarix.mobile.data.entity.request.ProgressUpdateRequest
import ua.wellarix.mobile.data.entity.request.UserUpdateRequest
import ua.wellarix.mobile.data.entity.response.NetworkBook
import ua.wellarix.mobile.data.entity.response.NetworkBookCategory
import ua.wellarix.mobile.data.entity.response.NetworkBookDetails
import ua.wellarix.mobile.data.entity.response.NetworkBookDetailsCategory
import ua.wellarix.mobile.data.entity.response.NetworkBookLibrary
import ua.wellarix.mobile.data.entity.response.NetworkBookLink
import ua.wellarix.mobile.data.entity.response.NetworkBookProgress
import ua.wellarix.mobile.data.entity.response.NetworkBookReview
import ua.wellarix.mobile.data.entity.response.NetworkBookmark
import ua.wellarix.mobile.data.entity.response.NetworkFont
import ua.wellarix.mobile.data.entity.response.NetworkLibrary
import ua.wellarix.mobile.data.entity.response.NetworkNote
import ua.wellarix.mobile.data.entity.response.NetworkPaginatedContent
import ua.wellarix.mobile.data.entity.response.NetworkSignIn
import ua.wellarix.mobile.data.entity.response.NetworkSubscriptionProduct
import ua.wellarix.mobile.data.entity.response.NetworkToken
import ua.wellarix.mobile.data.entity.response.NetworkUser
import ua.wellarix.mobile.data.entity.response.NetworkUserSubscription
import ua.wellarix.mobile.data.entity.user.DatabaseUserNotification
import ua.wellarix.mobile.data.entity.user.DatabaseUserSubscription
import ua.wellarix.mobile.domain.entity.request.BookReviewUpdate
import ua.wellarix.mobile.domain.entity.request.ProgressAnalyticsUpdate
import ua.wellarix.mobile.domain.entity.request.ProgressUpdate
import ua.wellarix.mobile.domain.entity.request.UserUpdate
import ua.wellarix.mobile.domain.entity.response.Book
import ua.wellarix.mobile.domain.entity.response.BookBookmarks
import ua.wellarix.mobile.domain.entity.response.BookCategory
import ua.wellarix.mobile.domain.entity.response.BookDetails
import ua.wellarix.mobile.domain.entity.response.BookDetailsCategory
import ua.wellarix.mobile.domain.entity.response.BookLibrary
import ua.wellarix.mobile.domain.entity.response.BookLink
import ua.wellarix.mobile.domain.entity.response.BookNote
import ua.wellarix.mobile.domain.entity.response.BookNotes
import ua.wellarix.mobile.domain.entity.response.BookPage
import ua.wellarix.mobile.domain.entity.response.BookProgress
import ua.wellarix.mobile.domain.entity.response.BookReview
import ua.wellarix.mobile.domain.entity.response.BookmarkPage
import ua.wellarix.mobile.domain.entity.response.Font
import ua.wellarix.mobile.domain.entity.response.Library
import ua.wellarix.mobile.domain.entity.response.Notification
import ua.wellarix.mobile.domain.entity.response.PaginatedContent
import ua.wellarix.mobile.domain.entity.response.SubscriptionProduct
import ua.wellarix.mobile.domain.entity.response.Token
import ua.wellarix.mobile.domain.entity.response.User
import ua.wellarix.mobile.domain.entity.response.UserSubscription
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.note.entity.NoteEntity
import ua.wellarix.mobile.note.entity.NotePageEntity
import ua.wellarix.mobile.notification.entity.NotificationEntity
import ua.wellarix.mobile.player.ui.entity.AudioBookEntity
import ua.wellarix.mobile.purchase.ui.purchase.entity.GooglePurchaseEntity
import ua.wellarix.mobile.reader.ui.settings.entity.FontEntity
import ua.wellarix.mobile.review.entity.FeaturedBookReviewEntity
import ua.wellarix.ui.main.detailed.entity.DetailedBookEntity
import ua.wellarix.ui.main.detailed.entity.DetailedCategoryEntity
import ua.wellarix.ui.main.library.entity.LibraryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookCategoryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookLibraryEntity
import ua.wellarix.ui.main.popular.entity.FeaturedBookProgressEntity
import ua.wellarix.ui.main.profile.entity.UserEntity
import ua.wellarix.ui.main.profile.entity.UserSubscriptionEntity
import ua.wellarix.ui.main.profile.entity.UserUpdateEntity

/**
 * The class has no members outside its companion, so creating an instance gains nothing; every
 * factory is reached as MappingFactory.makeSomething().
 */
class MappingFactory {

    /**
     * Companion functions hold no fields and keep no cache, so two calls to the same factory give
     * two distinct mapper objects. The only ordering between calls is that an inner mapper must
     * exist before it is passed to a compound factory.
     */
    companion object {

        /**
         * Because the expression body is assigned to a function type, TokenDataMapper must
         * implement (NetworkToken) -> Token; callers run it as mapper(networkToken) and never see
         * the class.
         */
        fun makeTokenDataMapper(): (NetworkToken) -> Token =
            TokenDataMapper()

        /**
         * The declared result is a bare String, so whatever the sign-in response carries, only one
         * string value comes out of this conversion.
         */
        fun makeSignInDataMapper(): (NetworkSignIn) -> String =
            SignInDataMapper()

        /**
         * First step of the user chain; its output type is the input of
         * makeUserProfilePresentationMapper, so a screen entity is produced as
         * presentation(domain(networkUser)).
         */
        fun makeUserProfileDomainMapper(): (NetworkUser) -> User =
            UserProfileDomainMapper()

        fun makeUserProfilePresentationMapper(): (User) -> UserEntity =
            UserProfilePresentationMapper()

        /**
         * The update path runs opposite to the profile path: UserUpdateEntity from the screen goes
         * through makeUserUpdatePresentationMapper to UserUpdate, and this mapper turns that into
         * the request object.
         */
        fun makeUserUpdateDataMapper(): (UserUpdate) -> UserUpdateRequest =
            UserUpdateDataMapper()

        fun makeUserUpdatePresentationMapper(): (UserUpdateEntity) -> UserUpdate =
            UserUpdatePresentationMapper()

        fun makeLibraryDataMapper(): (NetworkLibrary) -> Library =
            LibraryDataMapper()

        fun makeLibraryDomainMapper(): (Library) -> LibraryEntity =
            LibraryDomainMapper()

        /**
         * The list factory does not build its element mapper; pass the result of
         * makeLibraryDataMapper, whose type matches dto exactly.
         */
        fun makeLibrariesDataMapper(dto: (NetworkLibrary) -> Library): (List<NetworkLibrary>) -> List<Library> =
            LibrariesDataMapper(dto)

        /**
         * Same shape one layer up: the result of makeLibraryDomainMapper fits dto, giving
         * List<Library> to List<LibraryEntity>.
         */
        fun makeLibrariesDomainMapper(dto: (Library) -> LibraryEntity): (List<Library>) -> List<LibraryEntity> =
            LibrariesDomainMapper(dto)

        /**
         * Takes a list-level book mapper rather than a single-book one, so a caller first wraps
         * the makeBookDataMapper result in makeBooksDataMapper and then passes that here.
         */
        fun makeBookCategoryDataMapper(dto: (List<NetworkBook>) -> List<Book>): (NetworkBookCategory) -> BookCategory =
            NetworkBookCategoryToBookCategoryMapper(dto)

        /**
         * Takes the single-category mapper from makeBookCategoryDataMapper, which gives three
         * nesting levels: book, category, list of categories.
         */
        fun makeBookCategoriesDataMapper(
            dto: (NetworkBookCategory) -> BookCategory
        ): (List<NetworkBookCategory>) -> List<BookCategory> =
            NetworkBookCategoriesMapper(dto)

        /**
         * Its dto has the same type as the one makeBookCategoryDataMapper takes, so one
         * BooksDataMapper instance can serve both the category mapper and this paginated one.
         */
        fun makeBookCategoryPaginatedContentDataMapper(
            dto: (List<NetworkBook>) -> List<Book>
        ): (NetworkPaginatedContent<NetworkBook>) -> PaginatedContent<Book> =
            NetworkPaginatedBooksMapper(dto)

        /**
         * The presentation side mirrors the data side: pass the makeBooksPresentationMapper
         * result, which in turn needs the single-book presentation mapper.
         */
        fun makeBooksCategoryPresentationMapper(
            dto: (List<Book>) -> List<FeaturedBookEntity>
        ): (BookCategory) -> FeaturedBookCategoryEntity =
            BooksCategoryPresentationMapper(dto)

        fun makeBookCategoriesPresentationMapper(
            dto: (BookCategory) -> FeaturedBookCategoryEntity
        ): (List<BookCategory>) -> List<FeaturedBookCategoryEntity> =
            BookCategoriesPresentationMapper(dto)

        /**
         * Unlike the other list factories, the font mappers take no element mapper and convert
         * whole lists directly.
         */
        fun makeFontsDataMapper(): (List<NetworkFont>) -> List<Font> =
            FontsDataMapper()

        fun makeFontsPresentationMapper(): (List<Font>) -> List<FontEntity> =
            FontsPresentationMapper()

        /**
         * The note upload chain is built in this order: makeNoteUpdateDomainMapper, then
         * makeNotesUpdateDomainMapper, then this factory, then makeBookNotesDomainDto. Each result
         * is the next one's dto.
         */
        fun makeBookNoteDomainDto(
            dto: (List<BookNote>) -> List<NoteUpdateRequest>
        ): (BookNotes) -> NotesUpdateRequest =
            BookNoteDomainDto(dto)

        /**
         * Outermost step of the note upload chain, turning every book's notes into one
         * NotesUpdateRequest each, per the list-to-list type.
         */
        fun makeBookNotesDomainDto(
            dto: (BookNotes) -> NotesUpdateRequest
        ): (List<BookNotes>) -> List<NotesUpdateRequest> =
            BookNotesDomainDto(dto)

        fun makeNoteUpdateDomainMapper(): (BookNote) -> NoteUpdateRequest =
            NoteUpdateDomainMapper()

        fun makeNotesUpdateDomainMapper(
            dto: (BookNote) -> NoteUpdateRequest
        ): (List<BookNote>) -> List<NoteUpdateRequest> =
            NotesUpdateDomainListMapper(dto)

        /**
         * Its dto is a (Book) -> FeaturedBookEntity such as the makeBookPresentationMapper result,
         * which itself needs progress, review and libraries mappers.
         */
        fun makeBooksPresentationMapper(
            dto: (Book) -> FeaturedBookEntity
        ): (List<Book>) -> List<FeaturedBookEntity> =
            BooksPresentationMapper(dto)

        /**
         * Its three inner mappers reach the constructor libraries first, then progress and review.
         */
        fun makeBookPresentationMapper(
            progressDto: (BookProgress) -> FeaturedBookProgressEntity,
            reviewDto: (BookReview) -> FeaturedBookReviewEntity,
            librariesDto: (List<BookLibrary>) -> List<FeaturedBookLibraryEntity>
        ): (Book) -> FeaturedBookEntity =
            BookPresentationMapper(
                librariesDto,
                progressDto,
                reviewDto
            )

        /**
         * This name has two overloads that Kotlin tells apart by arity. With no arguments it gives
         * BookProgress to FeaturedBookProgressEntity. With two it gives the database
         * book-with-progress mapper below.
         */
        fun makeBookProgressDatabasePresentationMapper(): (BookProgress) -> FeaturedBookProgressEntity =
            BookProgressDatabasePresentationMapper()

        /**
         * The makeBookProgressMapper result fits progressDto, since both are (DatabaseBook) ->
         * FeaturedBookProgressEntity. The makeBookLibrariesDatabasePresentationMapper result fits
         * librariesDto. Note that progressDto here takes a database entity, not the domain
         * BookProgress the no-argument overload uses.
         */
        fun makeBookProgressDatabasePresentationMapper(
            progressDto: (DatabaseBook) -> FeaturedBookProgressEntity,
            librariesDto: (List<DatabaseBookLibrary>) -> List<FeaturedBookLibraryEntity>
        ): (DatabaseBookInfoWithProgress) -> FeaturedBookEntity =
            BookInfoWithProgressPresentationMapper(progressDto, librariesDto)

        /**
         * This is the reverse direction of makeBookProgressMapper. It turns a DatabaseBook into
         * domain BookProgress instead of a screen entity.
         */
        fun makeBookProgressDatabaseDataMapper(): (DatabaseBook) -> BookProgress =
            BookProgressDatabaseDataMapper()

        fun makeBookReviewDomainMapper(): (BookReview) -> FeaturedBookReviewEntity =
            BookReviewDomainMapper()

        fun makeReviewsDomainMapper(
            dto: (BookReview) -> FeaturedBookReviewEntity
        ): (List<BookReview>) -> List<FeaturedBookReviewEntity> =
            ReviewsDomainMapper(dto)

        /**
         * Pass the makeBookLibraryDatabasePresentationMapper result as dto; the list result then
         * serves as librariesDto for the two-argument overload above.
         */
        fun makeBookLibrariesDatabasePresentationMapper(
            dto: (DatabaseBookLibrary) -> FeaturedBookLibraryEntity
        ): (List<DatabaseBookLibrary>) -> List<FeaturedBookLibraryEntity> =
            BookLibrariesDatabasePresentationMapper(dto)

        fun makeBookLibraryDatabasePresentationMapper(): (DatabaseBookLibrary) -> FeaturedBookLibraryEntity =
            BookLibraryDatabasePresentationMapper()

        /**
         * The domain-to-screen library list mapper. It is built from
         * makeBookLibraryPresentationMapper and is what makeBookPresentationMapper and
         * makeDetailedBookPresentationMapper expect as librariesDto.
         */
        fun makeBookLibrariesPresentationMapper(
            dto: (BookLibrary) -> FeaturedBookLibraryEntity
        ): (List<BookLibrary>) -> List<FeaturedBookLibraryEntity> =
            BookLibrariesPresentationMapper(dto)

        fun makeBookLibraryPresentationMapper(): (BookLibrary) -> FeaturedBookLibraryEntity =
            BookLibraryPresentationMapper()

        /**
         * Its dto is a (NetworkBook) -> Book such as the makeBookDataMapper result, which needs
         * progress, review and library mappers built first.
         */
        fun makeBooksDataMapper(dto: (NetworkBook) -> Book): (List<NetworkBook>) -> List<Book> =
            BooksDataMapper(dto)

        /**
         * NetworkBookToBookMapper takes the libraries mapper before the review mapper.
         */
        fun makeBookDataMapper(
            progressDto: (NetworkBookProgress) -> BookProgress,
            reviewDto: (NetworkBookReview) -> BookReview,
            librariesDto: (List<NetworkBookLibrary>) -> List<BookLibrary>
        ): (NetworkBook) -> Book =
            NetworkBookToBookMapper(
                progressDto,
                librariesDto,
                reviewDto
            )

        /**
         * The progress and review data mappers take no arguments and are leaves of the network
         * book graph. They are passed as progressDto and reviewDto to makeBookDataMapper and
         * makeDetailedBookDataMapper.
         */
        fun makeBookProgressDataMapper(): (NetworkBookProgress) -> BookProgress =
            BookProgressDataMapper()

        fun makeBookReviewDataMapper(): (NetworkBookReview) -> BookReview =
            BookReviewDataMapper()

        /**
         * Built from makeBookLibraryDataMapper; the result is the librariesDto for both network
         * book mappers.
         */
        fun makeBookLibrariesDataMapper(
            dto: (NetworkBookLibrary) -> BookLibrary
        ): (List<NetworkBookLibrary>) -> List<BookLibrary> =
            BookLibrariesDataMapper(dto)

        fun makeBookLibraryDataMapper(): (NetworkBookLibrary) -> BookLibrary =
            BookLibraryDataMapper()

        fun makeBookLinkDataMapper(): (NetworkBookLink) -> BookLink =
            BookLinkDataMapper()

        /**
         * The link mappers stand apart from the book graph here: no other factory in this class
         * takes a BookLink mapper.
         */
        fun makeBookLinksDataMapper(
            dto: (NetworkBookLink) -> BookLink
        ): (List<NetworkBookLink>) -> List<BookLink> =
            BookLinksDataMapper(dto)

        /**
         * The chain from domain book to database record is built from the bottom up:
         * makeBookDatabaseInfoLibraryDataMapper, then makeBookDatabaseInfoLibrariesDataMapper,
         * then makeBookDatabaseInfoDataMapper, then this list factory.
         */
        fun makeBooksDatabaseInfoDataMapper(
            dto: (Book) -> DatabaseBookInfo
        ): (List<Book>) -> List<DatabaseBookInfo> =
            BooksDatabaseInfoDataMapper(dto)

        /**
         * Only the libraries mapper is injected; the book-level mapper needs no progress or review
         * mapper to produce a DatabaseBookInfo.
         */
        fun makeBookDatabaseInfoDataMapper(
            dto: (List<BookLibrary>) -> List<DatabaseBookLibrary>
        ): (Book) -> DatabaseBookInfo =
            BookToDatabaseBookInfoMapper(dto)

        fun makeBookDatabaseInfoLibrariesDataMapper(
            dto: (BookLibrary) -> DatabaseBookLibrary
        ): (List<BookLibrary>) -> List<DatabaseBookLibrary> =
            BookDatabaseInfoLibrariesDataMapper(dto)

        fun makeBookDatabaseInfoLibraryDataMapper(): (BookLibrary) -> DatabaseBookLibrary =
            BookDatabaseInfoLibraryDataMapper()

        fun makeReviewsDataMapper(
            dto: (NetworkBookReview) -> BookReview
        ): (List<NetworkBookReview>) -> List<BookReview> =
            ReviewsDataMapper(dto)

        /**
         * Takes the list mapper from makeReviewsDataMapper, not the single-review one, to convert
         * a paginated review response.
         */
        fun makeReviewsPaginatedDataMapper(
            dto: (List<NetworkBookReview>) -> List<BookReview>
        ): (NetworkPaginatedContent<NetworkBookReview>) -> PaginatedContent<BookReview> =
            ReviewsPaginatedDataMapper(dto)

        /**
         * Two overloads share this name. With no arguments it gives the single-category mapper.
         * With one argument it wraps that mapper into a list version, so the no-argument form must
         * be called first.
         */
        fun makeDetailedCategoriesMapper(): (FeaturedBookCategoryEntity) -> DetailedCategoryEntity =
            DetailedCategoryMapper()

        fun makeDetailedCategoriesMapper(
            dto: (FeaturedBookCategoryEntity) -> DetailedCategoryEntity
        ): (List<FeaturedBookCategoryEntity>) -> List<DetailedCategoryEntity> =
            DetailedCategoriesMapper(dto)

        /**
         * BookDetailsDomainMapper receives librariesDto before progressDto, the reverse of this
         * parameter list. No review mapper is taken, unlike makeBookDomainMapper.
         */
        fun makeBookDetailsDomainMapper(
            progressDto: (FeaturedBookProgressEntity) -> BookProgress,
            librariesDto: (List<FeaturedBookLibraryEntity>) -> List<BookLibrary>
        ): (DetailedBookEntity) -> Book =
            BookDetailsDomainMapper(librariesDto, progressDto)

        fun makeBookProgressDomainMapper(): (FeaturedBookProgressEntity) -> BookProgress =
            BookProgressDomainMapper()

        fun makeBookLibrariesDomainMapper(
            dto: (FeaturedBookLibraryEntity) -> BookLibrary
        ): (List<FeaturedBookLibraryEntity>) -> List<BookLibrary> =
            BookLibrariesDomainMapper(dto)

        fun makeBookLibraryDomainMapper(): (FeaturedBookLibraryEntity) -> BookLibrary =
            BookLibraryDomainMapper()

        /**
         * The constructor takes librariesDto, progressDto, reviewDto in that order. Because each
         * parameter has a distinct function type, a mismatch would fail to compile rather than mix
         * values.
         */
        fun makeBookDomainMapper(
            progressDto: (FeaturedBookProgressEntity) -> BookProgress,
            reviewDto: (FeaturedBookReviewEntity) -> BookReview,
            librariesDto: (List<FeaturedBookLibraryEntity>) -> List<BookLibrary>
        ): (FeaturedBookEntity) -> Book =
            BookDomainMapper(
                librariesDto,
                progressDto,
                reviewDto
            )

        /**
         * This is the screen-to-domain inverse of makeBookReviewDomainMapper, and it supplies
         * reviewDto for makeBookDomainMapper.
         */
        fun makeBookReviewPresentationMapper(): (FeaturedBookReviewEntity) -> BookReview =
            BookReviewPresentationMapper()

        /**
         * Despite the generic name, this takes a DatabaseBook, and its type matches progressDto in
         * the two-argument makeBookProgressDatabasePresentationMapper.
         */
        fun makeBookProgressMapper(): (DatabaseBook) -> FeaturedBookProgressEntity =
            BookProgressMapper()

        /**
         * Derives a BookPage from BookProgress. makeBookPageDataMapper offers the same target type
         * from a DatabaseBook.
         */
        fun makeBookProgressPageDomainMapper(): (BookProgress) -> BookPage =
            BookProgressPageDomainMapper()

        /**
         * The progress upload chain runs from DatabaseBook through makeProgressDomainMapper to
         * ProgressUpdate, then through this mapper to ProgressUpdateRequest. The list forms wrap
         * each step.
         */
        fun makeProgressDataMapper(): (ProgressUpdate) -> ProgressUpdateRequest =
            ProgressDataMapper()

        fun makeProgressesDataMapper(
            dto: (ProgressUpdate) -> ProgressUpdateRequest
        ): (List<ProgressUpdate>) -> List<ProgressUpdateRequest> =
            ProgressesDataListMapper(dto)

        /**
         * The bookmark upload chain is built as makeBookmarkDomainMapper, then
         * makeBookmarksDomainMapper, then this factory, then makeBookBookmarksDomainDto.
         */
        fun makeBookBookmarkDomainDto(
            dto: (List<BookmarkPage>) -> List<BookmarkUpdateRequest>
        ): (BookBookmarks) -> BookmarksUpdateRequest =
            BookBookmarksToUpdateRequestMapper(dto)

        fun makeBookBookmarksDomainDto(
            dto: (BookBookmarks) -> BookmarksUpdateRequest
        ): (List<BookBookmarks>) -> List<BookmarksUpdateRequest> =
            BookBookmarksListToUpdateRequestsMapper(dto)

        fun makeBookmarksDomainMapper(
            dto: (BookmarkPage) -> BookmarkUpdateRequest
        ): (List<BookmarkPage>) -> List<BookmarkUpdateRequest> =
            BookmarksDomainMapper(dto)

        /**
         * This is the one bookmark factory taking a plain value instead of another mapper. The
         * caller supplies the string at construction and it goes straight to the constructor.
         */
        fun makeBookmarkDomainMapper(
            bookmarkDefaultLocalizedString: String
        ): (BookmarkPage) -> BookmarkUpdateRequest =
            BookmarkDomainMapper(bookmarkDefaultLocalizedString)

        fun makeReviewUpdateDomainMapper(): (BookReviewUpdate) -> BookReviewUpdateRequest =
            ReviewUpdateDomainMapper()

        /**
         * Converts stored book rows into ProgressUpdate; its output is exactly the input of
         * makeProgressDataMapper.
         */
        fun makeProgressDomainMapper(): (DatabaseBook) -> ProgressUpdate =
            ProgressDomainMapper()

        fun makeProgressesDomainMapper(
            dto: (DatabaseBook) -> ProgressUpdate
        ): (List<DatabaseBook>) -> List<ProgressUpdate> =
            ProgressesDomainListMapper(dto)

        /**
         * Built from makeProgressAnalyticsUpdateDataMapper. Together with
         * makeDatabaseProgressesAnalyticsDomainMapper it carries analytics rows from the database
         * to request objects.
         */
        fun makeProgressesAnalyticsUpdateDataMapper(
            dto: (ProgressAnalyticsUpdate) -> ProgressAnalyticsUpdateRequest
        ): (List<ProgressAnalyticsUpdate>) -> List<ProgressAnalyticsUpdateRequest> =
            ProgressesAnalyticsUpdateDataListMapper(dto)

        fun makeProgressAnalyticsUpdateDataMapper(): (ProgressAnalyticsUpdate) -> ProgressAnalyticsUpdateRequest =
            ProgressAnalyticsUpdateDataMapper()

        /**
         * This shares its input type with makeBookReviewPresentationMapper but produces
         * BookReviewUpdate, which makeReviewUpdateDomainMapper then turns into a request.
         */
        fun makeReviewUpdatePresentationMapper(): (FeaturedBookReviewEntity) -> BookReviewUpdate =
            ReviewUpdatePresentationMapper()

        fun makeDetailedBookCategoryDataMapper(): (NetworkBookDetailsCategory) -> BookDetailsCategory =
            DetailedBookCategoryDataMapper()

        /**
         * Built from makeDetailedBookCategoryDataMapper; the result is the categoriesDto for
         * makeDetailedBookDataMapper.
         */
        fun makeDetailedBookCategoriesDataMapper(
            dto: (NetworkBookDetailsCategory) -> BookDetailsCategory
        ): (List<NetworkBookDetailsCategory>) -> List<BookDetailsCategory> =
            DetailedBookCategoriesDataMapper(dto)

        /**
         * The constructor takes categories, progress, libraries, review, while the parameters list
         * review before libraries. Keep both orders in mind when adding arguments.
         */
        fun makeDetailedBookDataMapper(
            categoriesDto: (List<NetworkBookDetailsCategory>) -> List<BookDetailsCategory>,
            progressDto: (NetworkBookProgress) -> BookProgress,
            reviewDto: (NetworkBookReview) -> BookReview,
            librariesDto: (List<NetworkBookLibrary>) -> List<BookLibrary>
        ): (NetworkBookDetails) -> BookDetails =
            DetailedBookDataMapper(
                categoriesDto,
                progressDto,
                librariesDto,
                reviewDto
            )

        fun makeDetailedCategoryPresentationMapper(): (BookDetailsCategory) -> DetailedCategoryEntity =
            DetailedCategoryPresentationMapper()

        /**
         * Built from makeDetailedCategoryPresentationMapper; the result is the categoriesDto of
         * makeDetailedBookPresentationMapper.
         */
        fun makeDetailedCategoriesPresentationMapper(
            dto: (BookDetailsCategory) -> DetailedCategoryEntity
        ): (List<BookDetailsCategory>) -> List<DetailedCategoryEntity> =
            DetailedCategoriesPresentationMapper(dto)

        /**
         * DetailedBookPresentationMapper gets librariesDto right after categoriesDto, ahead of
         * progressDto and reviewDto, unlike this parameter order.
         */
        fun makeDetailedBookPresentationMapper(
            categoriesDto: (List<BookDetailsCategory>) -> List<DetailedCategoryEntity>,
            progressDto: (BookProgress) -> FeaturedBookProgressEntity,
            reviewDto: (BookReview) -> FeaturedBookReviewEntity,
            librariesDto: (List<BookLibrary>) -> List<FeaturedBookLibraryEntity>
        ): (BookDetails) -> DetailedBookEntity =
            DetailedBookPresentationMapper(
                categoriesDto,
                librariesDto,
                progressDto,
                reviewDto
            )

        /**
         * The element type is the reader library's Bookmark, not the app's BookmarkPage; pass the
         * one-argument makeNotePresentationMapper that takes a ReaderSettingsInteractor.
         */
        fun makeNotesPresentationMapper(
            dto: (BookNote) -> Bookmark
        ): (List<BookNote>) -> List<Bookmark> =
            NotesPresentationListMapper(dto)

        /**
         * This is the only factory that takes an interactor, so this mapper cannot be built
         * without a ReaderSettingsInteractor. The overload further down shares the name but takes
         * a NotePageEntity mapper and goes the other way, NoteEntity to BookNote.
         */
        fun makeNotePresentationMapper(
            readerSettingsInteractor: ReaderSettingsInteractor
        ): (BookNote) -> Bookmark =
            NoteToBookmarkMapper(readerSettingsInteractor)

        fun makeBookPagePresentationDomainMapper(): (BookPage) -> NotePageEntity =
            BookPagePresentationDomainMapper()

        fun makeBookmarkPagePresentationDomainMapper(): (BookmarkPage) -> BookmarkPageEntity =
            BookmarkPagePresentationDomainMapper()

        fun makeBookmarkPagesPresentationMapper(dto: (BookmarkPage) -> BookmarkPageEntity): (List<BookmarkPage>) -> List<BookmarkPageEntity> =
            BookmarkPagesPresentationMapper(dto)

        /**
         * BookmarkPage can become a BookPage here or a BookmarkPageEntity through
         * makeBookmarkPagePresentationDomainMapper. Pick by the target type.
         */
        fun makeBookmarkPageBookPageDomainMapper(): (BookmarkPage) -> BookPage =
            BookmarkPageBookPageDomainMapper()

        fun makeBookmarksPageBookPageDomainMapper(
            dto: (BookmarkPage) -> BookPage
        ): (List<BookmarkPage>) -> List<BookPage> =
            BookmarksPageBookPageDomainMapper(dto)

        fun makeBookmarkPageDomainMapper(): (BookmarkPageEntity) -> BookPage =
            BookmarkPageDomainMapper()

        /**
         * Converts a reader Bookmark back to a BookNote. Its dto has the type
         * makePositionDomainMapper returns.
         */
        fun makeNoteBookmarkDomainMapper(
            dto: (Position) -> BookPage
        ): (Bookmark) -> BookNote =
            NoteBookmarkDomainMapper(dto)

        fun makeNetworkNotesDataMapper(dto: (NetworkNote) -> BookNote): (List<NetworkNote>) -> List<BookNote> =
            NetworkNotesDataMapper(dto)

        /**
         * Goes from the app's BookPage to the reader library's FixedPosition, the opposite
         * direction to makePositionDomainMapper.
         */
        fun makeBookPageReaderMapper(): (BookPage) -> FixedPosition =
            BookPageReaderMapper()

        /**
         * Overload of makeNotePresentationMapper told apart by parameter type. The
         * makeBookPageDomainMapper result fits dto.
         */
        fun makeNotePresentationMapper(dto: (NotePageEntity) -> BookPage): (NoteEntity) -> BookNote =
            NoteEntityToBookNoteMapper(dto)

        fun makeNetworkNoteDataMapper(): (NetworkNote) -> BookNote =
            NetworkNoteDataMapper()

        fun makeNetworkBookmarkDataMapper(): (NetworkBookmark) -> BookmarkPage =
            NetworkBookmarkDataMapper()

        /**
         * Built from makeNetworkBookmarkDataMapper, just as makeNetworkNotesDataMapper is built
         * from makeNetworkNoteDataMapper.
         */
        fun makeNetworkBookmarksDataMapper(
            dto: (NetworkBookmark) -> BookmarkPage
        ): (List<NetworkBookmark>) -> List<BookmarkPage> =
            NetworkBookmarksDataMapper(dto)

        /**
         * Maps in two steps, DatabaseNote → BookNote → NoteEntity. The constructor takes the domain
         * mapper first.
         */
        fun makeNoteDatabaseDataMapper(dataNoteDto: (DatabaseNote) -> BookNote,
                domainNoteDto: (BookNote) -> NoteEntity): (DatabaseNote) -> NoteEntity =
            NoteDatabaseDataMapper(domainNoteDto, dataNoteDto)

        /**
         * The screen-side note mapper needs the page mapper from
         * makeBookPagePresentationDomainMapper. Its result can serve as the domainNoteDto of
         * makeNoteDatabaseDataMapper.
         */
        fun makeNoteDomainMapper(dto: (BookPage) -> NotePageEntity): (BookNote) -> NoteEntity =
            NoteDomainMapper(dto)

        fun makeNotesDataMapper(
            dto: (DatabaseNote) -> BookNote
        ): (List<DatabaseNote>) -> List<BookNote> =
            NotesDataListMapper(dto)

        fun makeNotesDomainMapper(
            dto: (BookNote) -> NoteEntity
        ): (List<BookNote>) -> List<NoteEntity> =
            NotesDomainListMapper(dto)

        fun makeNoteDataMapper(): (DatabaseNote) -> BookNote =
            NoteDataMapper()

        fun makeBookPageDomainMapper(): (NotePageEntity) -> BookPage =
            BookPageDomainMapper()

        /**
         * The stored notes chain is built as makeNoteDataMapper, then makeNotesDataMapper, then
         * this factory, then makeBookNotesDataMapper.
         */
        fun makeBookNoteDataMapper(
            dto: (List<DatabaseNote>) -> List<BookNote>
        ): (DatabaseBookWithNotes) -> BookNotes =
            BookNoteDataMapper(dto)

        fun makeBookNotesDataMapper(
            dto: (DatabaseBookWithNotes) -> BookNotes
        ): (List<DatabaseBookWithNotes>) -> List<BookNotes> =
            BookNotesDataMapper(dto)

        fun makeBookPageDataMapper(): (DatabaseBook) -> BookPage =
            BookPageDataMapper()

        /**
         * Built from makeBookmarkDataMapper. The result feeds makeBookBookmarkDataMapper and then
         * makeBookBookmarksDataMapper.
         */
        fun makeBookmarksDataMapper(
            mapBookmarkDto: (DatabaseBookmark) -> BookmarkPage
        ): (List<DatabaseBookmark>) -> List<BookmarkPage> =
            BookmarksDataMapper(mapBookmarkDto)

        fun makeBookBookmarkDataMapper(dto: (List<DatabaseBookmark>) -> List<BookmarkPage>): (DatabaseBookWithBookmarks) -> BookBookmarks =
            DatabaseBookWithBookmarksToBookBookmarksMapper(dto)

        fun makeBookBookmarksDataMapper(
            dto: (DatabaseBookWithBookmarks) -> BookBookmarks
        ): (List<DatabaseBookWithBookmarks>) -> List<BookBookmarks> =
            DatabaseBookmarksListMapper(dto)

        fun makeBookmarkDataMapper(): (DatabaseBookmark) -> BookmarkPage =
            BookmarkDataMapper()

        fun makePositionDomainMapper(): (Position) -> BookPage =
            PositionDomainMapper()

        /**
         * Like the note version, the constructor takes domainDto first and dataDto second, the
         * reverse of these parameters. The result runs dataDto, then domainDto.
         */
        fun makeBookmarkDatabaseMapper(
            dataDto: (DatabaseBookmark) -> BookmarkPage,
            domainDto: (BookmarkPage) -> BookmarkPageEntity
        ): (DatabaseBookmark) -> BookmarkPageEntity =
            BookmarkDatabaseMapper(domainDto, dataDto)

        /**
         * This is the network subscription list mapper; pass the makeSubscriptionDataMapper
         * result.
         */
        fun makeSubscriptionsDateMapper(
            dto: (NetworkUserSubscription) -> UserSubscription
        ): (List<NetworkUserSubscription>) -> List<UserSubscription> =
            SubscriptionsDateMapper(dto)

        fun makeSubscriptionDataMapper(): (NetworkUserSubscription) -> UserSubscription =
            SubscriptionDataMapper()

        fun makeSubscriptionProductsDomainMapper(
            dto: (NetworkSubscriptionProduct) -> SubscriptionProduct
        ): (List<NetworkSubscriptionProduct>) -> List<SubscriptionProduct> =
            SubscriptionProductsDomainMapper(dto)

        fun makeSubscriptionProductDomainMapper(): (NetworkSubscriptionProduct) -> SubscriptionProduct =
            SubscriptionProductDomainMapper()

        fun makeDatabaseProgressesAnalyticsDomainMapper(
            dto: (DatabaseBookProgressAnalytics) -> ProgressAnalyticsUpdate
        ): (List<DatabaseBookProgressAnalytics>) -> List<ProgressAnalyticsUpdate> =
            DatabaseProgressesAnalyticsDomainMapper(dto)

        fun makeDatabaseProgressAnalyticsDomainMapper(): (DatabaseBookProgressAnalytics) -> ProgressAnalyticsUpdate =
            DatabaseProgressAnalyticsDomainMapper()

        /**
         * Subscriptions travel three ways, each as a single mapper plus a list wrapper: domain to
         * database here, database to domain next, and domain to screen after that.
         */
        fun makeUserSubscriptionsDatabaseDataMapper(
            dto: (UserSubscription) -> DatabaseUserSubscription
        ): (List<UserSubscription>) -> List<DatabaseUserSubscription> =
            UserSubscriptionsDatabaseDataMapper(dto)

        fun makeUserSubscriptionDatabaseDataMapper(): (UserSubscription) -> DatabaseUserSubscription =
            UserSubscriptionDatabaseDataMapper()

        fun makeUserSubscriptionsDatabaseDomainMapper(
            dto: (DatabaseUserSubscription) -> UserSubscription
        ): (List<DatabaseUserSubscription>) -> List<UserSubscription> =
            UserSubscriptionsDatabaseDomainMapper(dto)

        fun makeUserSubscriptionDatabaseDomainMapper(): (DatabaseUserSubscription) -> UserSubscription =
            UserSubscriptionDatabaseDomainMapper()

        fun makeUserSubscriptionsPresentationMapper(
            dto: (UserSubscription) -> UserSubscriptionEntity
        ): (List<UserSubscription>) -> List<UserSubscriptionEntity> =
            UserSubscriptionsPresentationMapper(dto)

        fun makeUserSubscriptionPresentationMapper(): (UserSubscription) -> UserSubscriptionEntity =
            UserSubscriptionPresentationMapper()

        /**
         * The element type comes from the Play Billing library. Pass the
         * makeSkuDetailsPresentationMapper result.
         */
        fun makeSkuDetailsListPresentationMapper(
            dto: (SkuDetails) -> GooglePurchaseEntity
        ): (List<SkuDetails>) -> List<GooglePurchaseEntity> =
            SkuDetailsListPresentationMapper(dto)

        fun makeSkuDetailsPresentationMapper(): (SkuDetails) -> GooglePurchaseEntity =
            SkuDetailsPresentationMapper()

        fun makeNotificationDataMapper(): (DatabaseUserNotification) -> Notification =
            NotificationDataMapper()

        /**
         * The constructor takes domainDto before dataDto, the reverse of this parameter list. Both
         * arguments have different function types, so a swap would not compile.
         */
        fun makeNotificationPresentationMapper(
            dataDto: (DatabaseUserNotification) -> Notification,
            domainDto: (Notification) -> NotificationEntity
        ): (DatabaseUserNotification) -> NotificationEntity =
            NotificationPresentationMapper(domainDto, dataDto)

        /**
         * This is the inverse of makeNotificationDataMapper, taking a domain Notification back to
         * the database entity.
         */
        fun makeNotificationDomainDataMapper(): (Notification) -> DatabaseUserNotification =
            NotificationDomainDataMapper()

        fun makeNotificationDomainMapper(): (Notification) -> NotificationEntity =
            NotificationDomainMapper()

        /**
         * The constructor gets bookStreamingLink third, ahead of bookTitle and bookAuthor. Every
         * argument but isPreview is a String, so a reordering there still compiles and silently
         * swaps values.
         */
        fun makeAudioBookMapper(
            bookId: String,
            libraryId: String,
            bookTitle: String,
            bookAuthor: String,
            bookStreamingLink: String,
            bookImage: String,
            isPreview: Boolean
        ): (DetailedBookEntity) -> AudioBookEntity =
            DetailedBookToAudioBookMapper(
                bookId,
                libraryId,
                bookStreamingLink,
                bookTitle,
                bookAuthor,
                bookImage,
                isPreview
            )

        /**
         * The constructor gets libraryId first although the parameters list bookStreamingLink
         * first. Both are Strings, so an order change compiles without any error.
         */
        fun makeAudioBookMapper(
            bookStreamingLink: String,
            libraryId: String
        ): (FeaturedBookEntity) -> AudioBookEntity =
            FeaturedBookToAudioBookMapper(libraryId, bookStreamingLink)
    }
}
