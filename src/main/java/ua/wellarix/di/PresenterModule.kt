/*
 * Builds every screen presenter for Hilt. The module is installed in the fragment component, so a
 * provider runs when a fragment first asks for its presenter, and the result is kept for that
 * fragment component's lifetime. Hilt resolves interactors, FirebaseAnalytics, the billing client
 * and the application Context from the graph by parameter type. Every mapper is built on the spot
 * by nesting MappingFactory companion calls; the innermost calls are evaluated first and their
 * results are passed outward. Providers never call one another or reuse a mapper built by another
 * provider, so each presenter gets its own freshly built mapper tree.
 */
package ua.wellarix.di

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.scopes.FragmentScoped
import ua.wellarix.di.MappingFactory.Companion.makeBookCategoriesPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookDetailsDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookLibrariesDatabasePresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookLibrariesDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookLibrariesPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookLibraryDatabasePresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookLibraryDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookLibraryPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookPageDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookPagePresentationDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookPageReaderMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookProgressDatabasePresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookProgressDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookProgressMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookReviewDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookReviewPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookmarkDataMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookmarkDatabaseMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookmarkPageDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBookmarkPagePresentationDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeBooksCategoryPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeBooksPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeDetailedBookPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeDetailedCategoriesMapper
import ua.wellarix.di.MappingFactory.Companion.makeDetailedCategoriesPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeDetailedCategoryPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeFontsPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeLibrariesDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeLibraryDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeNoteBookmarkDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeNoteDataMapper
import ua.wellarix.di.MappingFactory.Companion.makeNoteDatabaseDataMapper
import ua.wellarix.di.MappingFactory.Companion.makeNoteDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeNotePresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeNotesDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeNotesPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeNotificationDataMapper
import ua.wellarix.di.MappingFactory.Companion.makeNotificationDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeNotificationPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makePositionDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeReviewUpdatePresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeReviewsDomainMapper
import ua.wellarix.di.MappingFactory.Companion.makeSkuDetailsListPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeSkuDetailsPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeUserProfilePresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeUserSubscriptionPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeUserSubscriptionsPresentationMapper
import ua.wellarix.di.MappingFactory.Companion.makeUserUpdatePresentationMapper
import ua.wellarix.mobile.bookmark.lister.BookmarkListerPresenter
import ua.wellarix.mobile.domain.interactor.BookInteractor
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor
import ua.wellarix.mobile.domain.interactor.LibraryInteractor
import ua.wellarix.mobile.domain.interactor.NoteInteractor
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor
import ua.wellarix.mobile.domain.interactor.ReviewInteractor
import ua.wellarix.mobile.domain.interactor.UserInteractor
import ua.wellarix.mobile.note.lister.NoteListerPresenter
import ua.wellarix.mobile.notification.lister.NotificationListerPresenter
import ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchasePresenter
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient
import ua.wellarix.mobile.reader.ui.reader.ReaderPresenter
import ua.wellarix.mobile.reader.ui.settings.font.FontPresenter
import ua.wellarix.mobile.review.detailed.ReviewDetailedPresenter
import ua.wellarix.mobile.review.lister.ReviewListerPresenter
import ua.wellarix.mobile.review.update.ReviewUpdatePresenter
import ua.wellarix.ui.main.category.lister.CategoryListerPresenter
import ua.wellarix.ui.main.detailed.DetailedPresenter
import ua.wellarix.ui.main.library.lister.LibraryListerPresenter
import ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerPresenter
import ua.wellarix.ui.main.popular.lister.PopularPresenter
import ua.wellarix.ui.main.profile.ProfilePresenter
import ua.wellarix.ui.main.profile.edit.EditProfilePresenter
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerPresenter
import ua.wellarix.ui.main.search.lister.SearchListerPresenter
import ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerPresenter
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerPresenter
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerPresenter

/**
 * Holds no fields and takes no constructor arguments, so each provider depends only on its own
 * injected parameters.
 */
@Module
@InstallIn(FragmentComponent::class)
class PresenterModule {

    /**
     * The return type is inferred from the constructor call, so Hilt binds the concrete
     * LibraryListerPresenter, and changing this expression changes the type fragments must inject.
     * The first mapper is a four-level chain: progress, review and libraries mappers feed
     * makeBookPresentationMapper, whose result is wrapped three more times. The same inner book
     * chain is copied into the category, popular, search, wishlist and purchased providers below,
     * so a change to it must be repeated in each copy.
     */
    @Provides
    @FragmentScoped
    fun providesLibraryListerPresenter(bookInteractor: BookInteractor) = LibraryListerPresenter(
        bookInteractor,
        makeBookCategoriesPresentationMapper(
            makeBooksCategoryPresentationMapper(
                makeBooksPresentationMapper(
                    makeBookPresentationMapper(
                        makeBookProgressDatabasePresentationMapper(),
                        makeBookReviewDomainMapper(),
                        makeBookLibrariesPresentationMapper(makeBookLibraryPresentationMapper())
                    )
                )
            )
        ),
        makeDetailedCategoriesMapper(makeDetailedCategoriesMapper())
    )

    /**
     * Receives the same book chain as the library lister, but without the two outer category
     * wrappers and without a second mapper.
     */
    @Provides
    @FragmentScoped
    fun providesCategoryListerPresenter(bookInteractor: BookInteractor) = CategoryListerPresenter(
        bookInteractor,
        makeBooksPresentationMapper(
            makeBookPresentationMapper(
                makeBookProgressDatabasePresentationMapper(),
                makeBookReviewDomainMapper(),
                makeBookLibrariesPresentationMapper(makeBookLibraryPresentationMapper())
            )
        )
    )

    /**
     * Unlike the library lister, this provider also injects UserInteractor. Constructor arguments
     * are positional, so bookInteractor must stay ahead of userInteractor; swapping them would
     * fail to compile because their types differ.
     */
    @Provides
    @FragmentScoped
    fun providesPopularPresenter(bookInteractor: BookInteractor, userInteractor: UserInteractor) =
        PopularPresenter(
            bookInteractor, userInteractor, makeBookCategoriesPresentationMapper(
                makeBooksCategoryPresentationMapper(
                    makeBooksPresentationMapper(
                        makeBookPresentationMapper(
                            makeBookProgressDatabasePresentationMapper(),
                            makeBookReviewDomainMapper(),
                            makeBookLibrariesPresentationMapper(makeBookLibraryPresentationMapper())
                        )
                    )
                )
            )
        )

    /**
     * Uses the same book chain as the category lister, built again here rather than shared.
     */
    @Provides
    @FragmentScoped
    fun providesSearchListerPresenter(bookInteractor: BookInteractor) = SearchListerPresenter(
        bookInteractor, makeBooksPresentationMapper(
            makeBookPresentationMapper(
                makeBookProgressDatabasePresentationMapper(),
                makeBookReviewDomainMapper(),
                makeBookLibrariesPresentationMapper(makeBookLibraryPresentationMapper())
            )
        )
    )

    /**
     * Depends on LibraryInteractor rather than BookInteractor. Its only mapper is the result of
     * makeLibraryDomainMapper wrapped by makeLibrariesDomainMapper.
     */
    @Provides
    @FragmentScoped
    fun providesMultipleLibrariesPresenter(libraryInteractor: LibraryInteractor) =
        MultipleLibrariesListerPresenter(
            libraryInteractor,
            makeLibrariesDomainMapper(makeLibraryDomainMapper())
        )

    /**
     * Builds its own profile mapper; the edit-profile presenter below does not share this
     * instance.
     */
    @Provides
    @FragmentScoped
    fun providesProfilePresenter(userInteractor: UserInteractor) = ProfilePresenter(
        userInteractor, makeUserProfilePresentationMapper()
    )

    /**
     * Takes two mappers of different kinds in a fixed positional order: the profile mapper first,
     * then the update mapper.
     */
    @Provides
    @FragmentScoped
    fun providesEditProfilePresenter(userInteractor: UserInteractor) = EditProfilePresenter(
        userInteractor, makeUserProfilePresentationMapper(), makeUserUpdatePresentationMapper()
    )

    /**
     * Dagger checks the graph at compile time, so the FirebaseAnalytics parameter only builds if a
     * binding for that type is reachable from the fragment component. Analytics comes second,
     * between the interactor and the mapper.
     */
    @Provides
    @FragmentScoped
    fun providesSubscriptionListerPresenter(
        userInteractor: UserInteractor,
        analytics: FirebaseAnalytics
    ) = SubscriptionListerPresenter(
        userInteractor, analytics,
        makeUserSubscriptionsPresentationMapper(makeUserSubscriptionPresentationMapper())
    )

    /**
     * Both inner notification mappers are evaluated left to right before the outer mapper receives
     * them.
     */
    @Provides
    @FragmentScoped
    fun providesNotificationListerPresenter(userInteractor: UserInteractor) =
        NotificationListerPresenter(
            userInteractor,
            makeNotificationPresentationMapper(
                makeNotificationDataMapper(), makeNotificationDomainMapper()
            )
        )

    /**
     * Receives two independent trees. One is the shared book chain. The other comes from
     * makeBookDomainMapper, built from its own progress, review and libraries mappers. Because the
     * two are built separately, changing one tree leaves the other untouched.
     */
    @Provides
    @FragmentScoped
    fun providesUserWishlistBooksListerPresenter(bookInteractor: BookInteractor) =
        UserWishlistBooksListerPresenter(
            bookInteractor,
            makeBooksPresentationMapper(
                makeBookPresentationMapper(
                    makeBookProgressDatabasePresentationMapper(),
                    makeBookReviewDomainMapper(),
                    makeBookLibrariesPresentationMapper(makeBookLibraryPresentationMapper())
                )
            ),
            makeBookDomainMapper(
                makeBookProgressDomainMapper(),
                makeBookReviewPresentationMapper(),
                makeBookLibrariesDomainMapper(makeBookLibraryDomainMapper())
            )
        )

    /**
     * This provider has the most interactors among the list presenters, and analytics is passed
     * fifth. Here makeBookProgressDatabasePresentationMapper is called with two mappers, while the
     * other providers call it with none. Kotlin selects the callable by argument count, so this
     * call uses a different overload or default-argument form from those bare calls. The second
     * tree is the same makeBookDomainMapper tree used by the wishlist provider.
     */
    @Provides
    @FragmentScoped
    fun providesUserBooksListerPresenter(
        bookInteractor: BookInteractor,
        userInteractor: UserInteractor,
        noteInteractor: NoteInteractor,
        bookmarkInteractor: BookmarkInteractor,
        analytics: FirebaseAnalytics
    ) =
        UserBooksListerPresenter(
            bookInteractor, userInteractor, noteInteractor, bookmarkInteractor, analytics,
            makeBookProgressDatabasePresentationMapper(
                makeBookProgressMapper(),
                makeBookLibrariesDatabasePresentationMapper(makeBookLibraryDatabasePresentationMapper())
            ),
            makeBookDomainMapper(
                makeBookProgressDomainMapper(),
                makeBookReviewPresentationMapper(),
                makeBookLibrariesDomainMapper(makeBookLibraryDomainMapper())
            )
        )

    /**
     * Identical in shape to the search lister: one interactor plus the shared book chain, built
     * fresh.
     */
    @Provides
    @FragmentScoped
    fun providesPurchasedBooksListerPresenter(bookInteractor: BookInteractor) =
        PurchasedBooksListerPresenter(
            bookInteractor,
            makeBooksPresentationMapper(
                makeBookPresentationMapper(
                    makeBookProgressDatabasePresentationMapper(),
                    makeBookReviewDomainMapper(),
                    makeBookLibrariesPresentationMapper(makeBookLibraryPresentationMapper())
                )
            )
        )

    @Provides
    @FragmentScoped
    fun providesDetailedPresenter(
        @ApplicationContext context: Context,
        bookInteractor: BookInteractor,
        userInteractor: UserInteractor,
        noteInteractor: NoteInteractor,
        reviewInteractor: ReviewInteractor,
        analytics: FirebaseAnalytics,
        billingClient: ApplicationAwareBillingClient
    ) =
        DetailedPresenter(
            context,
            billingClient,
            bookInteractor,
            userInteractor,
            reviewInteractor,
            noteInteractor,
            analytics,
            makeDetailedBookPresentationMapper(
                makeDetailedCategoriesPresentationMapper(
                    makeDetailedCategoryPresentationMapper()
                ),
                makeBookProgressDatabasePresentationMapper(),
                makeBookReviewDomainMapper(),
                makeBookLibrariesPresentationMapper(makeBookLibraryPresentationMapper())
            ),
            makeBookDetailsDomainMapper(
                makeBookProgressDomainMapper(),
                makeBookLibrariesDomainMapper(makeBookLibraryDomainMapper())
            ),
            makeSkuDetailsListPresentationMapper(makeSkuDetailsPresentationMapper()),
            makeNotesDomainMapper(
                makeNoteDomainMapper(
                    makeBookPagePresentationDomainMapper()
                )
            ),
            makeReviewsDomainMapper(makeBookReviewDomainMapper())
        )

    /**
     * Builds the same SKU list mapper tree as the detailed presenter, but through its own calls.
     * The constructor order differs from the parameter order: userInteractor comes second and
     * context fourth.
     */
    @Provides
    @FragmentScoped
    fun providesGooglePurchasePresenter(
        billingClient: ApplicationAwareBillingClient,
        analytics: FirebaseAnalytics,
        @ApplicationContext context: Context,
        userInteractor: UserInteractor
    ) =
        GooglePurchasePresenter(
            billingClient,
            userInteractor,
            analytics,
            context,
            makeSkuDetailsListPresentationMapper(makeSkuDetailsPresentationMapper())
        )

    /**
     * settingsInteractor is passed both to the presenter and into makeNotePresentationMapper, so
     * both hold the injected instance within this fragment component. makePositionDomainMapper is
     * called twice, once directly and once inside makeNoteBookmarkDomainMapper, which means two
     * separate factory calls.
     */
    @Provides
    @FragmentScoped
    fun providesReaderPresenter(
        settingsInteractor: ReaderSettingsInteractor,
        @ApplicationContext context: Context
    ) =
        ReaderPresenter(
            context,
            settingsInteractor,
            makeBookPageReaderMapper(),
            makePositionDomainMapper(),
            makeNoteBookmarkDomainMapper(makePositionDomainMapper()),
            makeNotesPresentationMapper(makeNotePresentationMapper(settingsInteractor))
        )

    /**
     * Receives two mappers, the review mapper first and then the update mapper, both built fresh
     * for this presenter.
     */
    @Provides
    @FragmentScoped
    fun providesReviewUpdatePresenter(reviewInteractor: ReviewInteractor) = ReviewUpdatePresenter(
        reviewInteractor, makeBookReviewDomainMapper(), makeReviewUpdatePresentationMapper()
    )

    /**
     * The smallest review provider: one interactor and one review mapper.
     */
    @Provides
    @FragmentScoped
    fun providesReviewDetailedPresenter(reviewInteractor: ReviewInteractor) =
        ReviewDetailedPresenter(
            reviewInteractor, makeBookReviewDomainMapper()
        )

    /**
     * Wraps a fresh makeBookReviewDomainMapper in makeReviewsDomainMapper. This is the same shape
     * as the last mapper given to the detailed presenter.
     */
    @Provides
    @FragmentScoped
    fun providesReviewListerPresenter(reviewInteractor: ReviewInteractor) = ReviewListerPresenter(
        reviewInteractor, makeReviewsDomainMapper(makeBookReviewDomainMapper())
    )

    /**
     * The inner makeNoteDomainMapper(makeBookPagePresentationDomainMapper()) pair matches the
     * notes mapper built for the detailed presenter, but here it is nested inside
     * makeNoteDatabaseDataMapper next to makeNoteDataMapper. makeNotePresentationMapper receives a
     * page mapper here but an interactor in the reader provider, so the argument type decides
     * which form is called.
     */
    @Provides
    @FragmentScoped
    fun providesNotePresenter(settingsInteractor: ReaderSettingsInteractor) = NoteListerPresenter(
        settingsInteractor, makeNoteDatabaseDataMapper(
            makeNoteDataMapper(),
            makeNoteDomainMapper(makeBookPagePresentationDomainMapper())
        ),
        makeNotePresentationMapper(makeBookPageDomainMapper())
    )

    /**
     * The database mapper combines the data mapper and the page-presentation mapper, both
     * evaluated first. The page-domain mapper is passed separately as the last constructor
     * argument.
     */
    @Provides
    @FragmentScoped
    fun providesBookmarkPresenter(settingsInteractor: ReaderSettingsInteractor) =
        BookmarkListerPresenter(
            settingsInteractor,
            makeBookmarkDatabaseMapper(
                makeBookmarkDataMapper(),
                makeBookmarkPagePresentationDomainMapper()
            ),
            makeBookmarkPageDomainMapper()
        )

    /**
     * Needs only the settings interactor and a mapper with no inner mappers.
     */
    @Provides
    @FragmentScoped
    fun providesFontPresenter(settingsInteractor: ReaderSettingsInteractor) = FontPresenter(
        settingsInteractor, makeFontsPresentationMapper()
    )
}
