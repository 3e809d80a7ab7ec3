/*
 * Builds the application's object graph. The root component keeps the six module instances and
 * exposes each binding as a private method that calls the matching static module factory. Nested
 * builder and component classes for retained activity state, activities, fragments, views, view
 * models and services call back into it through the shared singletonC reference. Only the
 * database, the seven worker factory providers, the retained lifecycle and 21 fragment presenters
 * are cached; every other binding calls its module factory again on each request. Control starts
 * at builder().build() and injectWellarixApplication. Activities, fragments, services and workers
 * then enter through the component builders.
 */
package ua.wellarix.ui;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ixrolia.android.Ixrolia;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import ua.wellarix.di.InteractorModule;
import ua.wellarix.di.InteractorModule_MakeReviewInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesAuthInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesBookInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesBookValidationInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesBookmarkInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesLibraryInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesMigrationInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesNoteInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesPlayerSettingsInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesSettingsInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesStorageInteractorFactory;
import ua.wellarix.di.InteractorModule_ProvidesUserInteractorFactory;
import ua.wellarix.di.NetworkModule;
import ua.wellarix.di.NetworkModule_ProvidesAuthenticatedHeaderInterceptorFactory;
import ua.wellarix.di.NetworkModule_ProvidesHttpClientFactory;
import ua.wellarix.di.NetworkModule_ProvidesMoshiFactory;
import ua.wellarix.di.NetworkModule_ProvidesUnauthenticatedHeaderInterceptorFactory;
import ua.wellarix.di.NetworkModule_ProvidesWellarixApiFactory;
import ua.wellarix.di.NetworkModule_ProvidesWellarixAuthApiFactory;
import ua.wellarix.di.NetworkModule_ProvidesWellarixDownloadingApiFactory;
import ua.wellarix.di.OthersModule;
import ua.wellarix.di.OthersModule_ProvidesAppUpdateManagerFactory;
import ua.wellarix.di.OthersModule_ProvidesBillingClientFactory;
import ua.wellarix.di.OthersModule_ProvidesIxroliaFactory;
import ua.wellarix.di.OthersModule_ProvidesFirebaseAnalyticsFactory;
import ua.wellarix.di.OthersModule_ProvidesFirebaseMessagingFactory;
import ua.wellarix.di.OthersModule_ProvidesInAppReviewFactoryFactory;
import ua.wellarix.di.OthersModule_ProvidesRemoteConfigFactory;
import ua.wellarix.di.OthersModule_ProvidesSmsRetrieverFactory;
import ua.wellarix.di.OthersModule_ProvidesWakeLockFactory;
import ua.wellarix.di.PersistenceModule;
import ua.wellarix.di.PersistenceModule_ProvidesBookDaoFactory;
import ua.wellarix.di.PersistenceModule_ProvidesDatabaseFactory;
import ua.wellarix.di.PersistenceModule_ProvidesUserDaoFactory;
import ua.wellarix.di.PresenterModule;
import ua.wellarix.di.PresenterModule_ProvidesBookmarkPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesCategoryListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesDetailedPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesEditProfilePresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesFontPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesGooglePurchasePresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesLibraryListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesMultipleLibrariesPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesNotePresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesNotificationListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesPopularPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesProfilePresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesPurchasedBooksListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesReaderPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesReviewDetailedPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesReviewListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesReviewUpdatePresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesSearchListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesSubscriptionListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesUserBooksListerPresenterFactory;
import ua.wellarix.di.PresenterModule_ProvidesUserWishlistBooksListerPresenterFactory;
import ua.wellarix.di.RepositoryModule;
import ua.wellarix.di.RepositoryModule_ProvidesAuthRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesBookLocalRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesBookRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesBookmarkLocalRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesBookmarkRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesFileRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesFontRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesLibraryRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesMessagingRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesNoteLocalRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesNoteRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesNotificationLocalRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesRemoteConfigRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesReviewRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesStorageRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesUserLocalRepositoryFactory;
import ua.wellarix.di.RepositoryModule_ProvidesUserRepositoryFactory;
import ua.wellarix.mobile.auth.signin.SignInFragment;
import ua.wellarix.mobile.auth.signin.SignInFragment_MembersInjector;
import ua.wellarix.mobile.auth.signin.SignInPresenter;
import ua.wellarix.mobile.auth.signup.SignUpFragment;
import ua.wellarix.mobile.auth.signup.SignUpFragment_MembersInjector;
import ua.wellarix.mobile.auth.signup.SignUpPresenter;
import ua.wellarix.mobile.auth.verification.VerificationFragment;
import ua.wellarix.mobile.auth.verification.VerificationFragment_MembersInjector;
import ua.wellarix.mobile.auth.verification.VerificationPresenter;
import ua.wellarix.mobile.base.mvp.BaseMvpActivity_MembersInjector;
import ua.wellarix.mobile.bookmark.lister.BookmarkListerFragment;
import ua.wellarix.mobile.bookmark.lister.BookmarkListerFragment_MembersInjector;
import ua.wellarix.mobile.bookmark.lister.BookmarkListerPresenter;
import ua.wellarix.mobile.data.api.WellarixApi;
import ua.wellarix.mobile.data.api.WellarixAuthApi;
import ua.wellarix.mobile.data.api.WellarixDownloadingApi;
import ua.wellarix.mobile.data.network.header.AuthenticatedHeaderInterceptor;
import ua.wellarix.mobile.data.persistence.BookDao;
import ua.wellarix.mobile.data.persistence.UserDao;
import ua.wellarix.mobile.data.persistence.WellarixDatabase;
import ua.wellarix.mobile.domain.interactor.AuthInteractor;
import ua.wellarix.mobile.domain.interactor.BookInteractor;
import ua.wellarix.mobile.domain.interactor.BookmarkInteractor;
import ua.wellarix.mobile.domain.interactor.LibraryInteractor;
import ua.wellarix.mobile.domain.interactor.MigrationInteractor;
import ua.wellarix.mobile.domain.interactor.NoteInteractor;
import ua.wellarix.mobile.domain.interactor.PlayerSettingsInteractor;
import ua.wellarix.mobile.domain.interactor.ReaderSettingsInteractor;
import ua.wellarix.mobile.domain.interactor.ReviewInteractor;
import ua.wellarix.mobile.domain.interactor.StorageInteractor;
import ua.wellarix.mobile.domain.interactor.UserInteractor;
import ua.wellarix.mobile.domain.repository.local.BookLocalRepository;
import ua.wellarix.mobile.domain.repository.local.BookmarkLocalRepository;
import ua.wellarix.mobile.domain.repository.local.FileRepository;
import ua.wellarix.mobile.domain.repository.local.NoteLocalRepository;
import ua.wellarix.mobile.domain.repository.local.NotificationLocalRepository;
import ua.wellarix.mobile.domain.repository.local.StorageRepository;
import ua.wellarix.mobile.domain.repository.local.UserLocalRepository;
import ua.wellarix.mobile.domain.repository.remote.AuthRepository;
import ua.wellarix.mobile.domain.repository.remote.BookRepository;
import ua.wellarix.mobile.domain.repository.remote.BookmarkRepository;
import ua.wellarix.mobile.domain.repository.remote.LibraryRepository;
import ua.wellarix.mobile.domain.repository.remote.MessagingRepository;
import ua.wellarix.mobile.domain.repository.remote.NoteRepository;
import ua.wellarix.mobile.domain.repository.remote.RemoteConfigRepository;
import ua.wellarix.mobile.domain.repository.remote.ReviewRepository;
import ua.wellarix.mobile.domain.repository.remote.UserRepository;
import ua.wellarix.mobile.note.lister.NoteListerFragment;
import ua.wellarix.mobile.note.lister.NoteListerFragment_MembersInjector;
import ua.wellarix.mobile.note.lister.NoteListerPresenter;
import ua.wellarix.mobile.notification.lister.NotificationListerFragment;
import ua.wellarix.mobile.notification.lister.NotificationListerFragment_MembersInjector;
import ua.wellarix.mobile.notification.lister.NotificationListerPresenter;
import ua.wellarix.mobile.notification.service.WellarixFirebaseMessagingService;
import ua.wellarix.mobile.notification.service.WellarixFirebaseMessagingService_MembersInjector;
import ua.wellarix.mobile.player.service.PlayerService;
import ua.wellarix.mobile.player.service.PlayerService_MembersInjector;
import ua.wellarix.mobile.player.ui.player.PlayerFragment;
import ua.wellarix.mobile.player.ui.player.PlayerFragment_MembersInjector;
import ua.wellarix.mobile.player.ui.player.PlayerPresenter;
import ua.wellarix.mobile.promo.auth.PromoCodeAuthFragment;
import ua.wellarix.mobile.promo.auth.PromoCodeAuthFragment_MembersInjector;
import ua.wellarix.mobile.promo.auth.PromoCodeAuthPresenter;
import ua.wellarix.mobile.promo.dialog.PromoCodeFragment;
import ua.wellarix.mobile.promo.dialog.PromoCodeFragment_MembersInjector;
import ua.wellarix.mobile.promo.dialog.PromoCodePresenter;
import ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchaseFragment;
import ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchaseFragment_MembersInjector;
import ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchasePresenter;
import ua.wellarix.mobile.purchase.util.ApplicationAwareBillingClient;
import ua.wellarix.mobile.reader.ui.info.InfoFragment;
import ua.wellarix.mobile.reader.ui.info.InfoFragment_MembersInjector;
import ua.wellarix.mobile.reader.ui.info.InfoPresenter;
import ua.wellarix.mobile.reader.ui.info.content.ContentFragment;
import ua.wellarix.mobile.reader.ui.info.content.ContentFragment_MembersInjector;
import ua.wellarix.mobile.reader.ui.info.content.ContentPresenter;
import ua.wellarix.mobile.reader.ui.reader.ReaderFragment;
import ua.wellarix.mobile.reader.ui.reader.ReaderFragment_MembersInjector;
import ua.wellarix.mobile.reader.ui.reader.ReaderPresenter;
import ua.wellarix.mobile.reader.ui.settings.SettingsFragment;
import ua.wellarix.mobile.reader.ui.settings.SettingsFragment_MembersInjector;
import ua.wellarix.mobile.reader.ui.settings.SettingsPresenter;
import ua.wellarix.mobile.reader.ui.settings.font.FontFragment;
import ua.wellarix.mobile.reader.ui.settings.font.FontFragment_MembersInjector;
import ua.wellarix.mobile.reader.ui.settings.font.FontPresenter;
import ua.wellarix.mobile.review.detailed.ReviewDetailedFragment;
import ua.wellarix.mobile.review.detailed.ReviewDetailedFragment_MembersInjector;
import ua.wellarix.mobile.review.detailed.ReviewDetailedPresenter;
import ua.wellarix.mobile.review.lister.ReviewListerFragment;
import ua.wellarix.mobile.review.lister.ReviewListerFragment_MembersInjector;
import ua.wellarix.mobile.review.lister.ReviewListerPresenter;
import ua.wellarix.mobile.review.update.ReviewUpdateFragment;
import ua.wellarix.mobile.review.update.ReviewUpdateFragment_MembersInjector;
import ua.wellarix.mobile.review.update.ReviewUpdatePresenter;
import ua.wellarix.mobile.web.WebFragment;
import ua.wellarix.mobile.web.WebFragment_MembersInjector;
import ua.wellarix.mobile.web.WebPresenter;
import ua.wellarix.mobile.worker.DeletionWorker;
import ua.wellarix.mobile.worker.DeletionWorker_AssistedFactory;
import ua.wellarix.mobile.worker.DownloadWorker;
import ua.wellarix.mobile.worker.DownloadWorker_AssistedFactory;
import ua.wellarix.mobile.worker.NoteHelpfulWorker;
import ua.wellarix.mobile.worker.NoteHelpfulWorker_AssistedFactory;
import ua.wellarix.mobile.worker.ReviewHelpfulWorker;
import ua.wellarix.mobile.worker.ReviewHelpfulWorker_AssistedFactory;
import ua.wellarix.mobile.worker.ReviewNotHelpfulWorker;
import ua.wellarix.mobile.worker.ReviewNotHelpfulWorker_AssistedFactory;
import ua.wellarix.mobile.worker.SynchronizationWorker;
import ua.wellarix.mobile.worker.SynchronizationWorker_AssistedFactory;
import ua.wellarix.mobile.worker.WishlistWorker;
import ua.wellarix.mobile.worker.WishlistWorker_AssistedFactory;
import ua.wellarix.ui.main.MainActivity;
import ua.wellarix.ui.main.MainActivity_MembersInjector;
import ua.wellarix.ui.main.MainPresenter;
import ua.wellarix.ui.main.category.lister.CategoryListerFragment;
import ua.wellarix.ui.main.category.lister.CategoryListerFragment_MembersInjector;
import ua.wellarix.ui.main.category.lister.CategoryListerPresenter;
import ua.wellarix.ui.main.category.pager.CategoryPagerFragment;
import ua.wellarix.ui.main.category.pager.CategoryPagerFragment_MembersInjector;
import ua.wellarix.ui.main.category.pager.CategoryPagerPresenter;
import ua.wellarix.ui.main.detailed.DetailedFragment;
import ua.wellarix.ui.main.detailed.DetailedFragment_MembersInjector;
import ua.wellarix.ui.main.detailed.DetailedPresenter;
import ua.wellarix.ui.main.library.access.LibraryAccessFragment;
import ua.wellarix.ui.main.library.access.LibraryAccessFragment_MembersInjector;
import ua.wellarix.ui.main.library.access.LibraryAccessPresenter;
import ua.wellarix.ui.main.library.category.CategoriesFragment;
import ua.wellarix.ui.main.library.category.CategoriesFragment_MembersInjector;
import ua.wellarix.ui.main.library.category.CategoriesPresenter;
import ua.wellarix.ui.main.library.lister.LibraryListerFragment;
import ua.wellarix.ui.main.library.lister.LibraryListerFragment_MembersInjector;
import ua.wellarix.ui.main.library.lister.LibraryListerPresenter;
import ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerFragment;
import ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerFragment_MembersInjector;
import ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerPresenter;
import ua.wellarix.ui.main.library.pager.LibraryPagerFragment;
import ua.wellarix.ui.main.library.pager.LibraryPagerFragment_MembersInjector;
import ua.wellarix.ui.main.library.pager.LibraryPagerPresenter;
import ua.wellarix.ui.main.popular.filter.PopularFilterFragment;
import ua.wellarix.ui.main.popular.filter.PopularFilterFragment_MembersInjector;
import ua.wellarix.ui.main.popular.filter.PopularFilterPresenter;
import ua.wellarix.ui.main.popular.lister.PopularFragment;
import ua.wellarix.ui.main.popular.lister.PopularFragment_MembersInjector;
import ua.wellarix.ui.main.popular.lister.PopularPresenter;
import ua.wellarix.ui.main.profile.ProfileFragment;
import ua.wellarix.ui.main.profile.ProfileFragment_MembersInjector;
import ua.wellarix.ui.main.profile.ProfilePresenter;
import ua.wellarix.ui.main.profile.edit.EditProfileFragment;
import ua.wellarix.ui.main.profile.edit.EditProfileFragment_MembersInjector;
import ua.wellarix.ui.main.profile.edit.EditProfilePresenter;
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerFragment;
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerFragment_MembersInjector;
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerPresenter;
import ua.wellarix.ui.main.profile.support.SupportFragment;
import ua.wellarix.ui.main.profile.support.SupportFragment_MembersInjector;
import ua.wellarix.ui.main.profile.support.SupportPresenter;
import ua.wellarix.ui.main.search.lister.SearchListerFragment;
import ua.wellarix.ui.main.search.lister.SearchListerFragment_MembersInjector;
import ua.wellarix.ui.main.search.lister.SearchListerPresenter;
import ua.wellarix.ui.main.search.pager.SearchPagerFragment;
import ua.wellarix.ui.main.search.pager.SearchPagerFragment_MembersInjector;
import ua.wellarix.ui.main.search.pager.SearchPagerPresenter;
import ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerFragment;
import ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerFragment_MembersInjector;
import ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerPresenter;
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerFragment;
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerFragment_MembersInjector;
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerPresenter;
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerFragment;
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerFragment_MembersInjector;
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerPresenter;
import ua.wellarix.ui.main.userbooks.notice.PurchasedBooksNoticeFragment;
import ua.wellarix.ui.main.userbooks.notice.PurchasedBooksNoticeFragment_MembersInjector;
import ua.wellarix.ui.main.userbooks.notice.PurchasedBooksNoticePresenter;
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment;
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment_MembersInjector;
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerPresenter;

/**
 * Unchecked and raw-type warnings are silenced for two reasons. The worker map casts each typed
 * provider to a raw Provider so it fits the wildcard value type. Every SwitchingProvider.get()
 * also casts its result to T with no runtime check, so a wrong id only shows up where the value is
 * used.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerWellarixApplication_HiltComponents_SingletonC extends WellarixApplication_HiltComponents.SingletonC {
  // The six module fields are set once in the constructor and never reassigned. Every binding
  // method passes the same instance to its static factory call, so a module handed to the Builder
  // is the one used for the whole life of this component.
  private final InteractorModule interactorModule;

  private final RepositoryModule repositoryModule;

  private final NetworkModule networkModule;

  private final ApplicationContextModule applicationContextModule;

  private final OthersModule othersModule;

  private final PersistenceModule persistenceModule;

  // Self reference handed to every nested builder, component and SwitchingProvider so they can
  // reach the private binding methods. Because it is a field initializer, it is set before the
  // constructor body runs, so the providers created in initialize() never hold a null component.
  private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC = this;

  // The seven worker factory providers stay null until initialize() runs at the end of the
  // constructor. mapOfStringAndProviderOfWorkerAssistedFactoryOf() reads them directly, so a
  // worker map built any earlier would contain null values.
  private Provider<DeletionWorker_AssistedFactory> deletionWorker_AssistedFactoryProvider;

  private Provider<DownloadWorker_AssistedFactory> downloadWorker_AssistedFactoryProvider;

  private Provider<NoteHelpfulWorker_AssistedFactory> noteHelpfulWorker_AssistedFactoryProvider;

  private Provider<ReviewHelpfulWorker_AssistedFactory> reviewHelpfulWorker_AssistedFactoryProvider;

  private Provider<ReviewNotHelpfulWorker_AssistedFactory> reviewNotHelpfulWorker_AssistedFactoryProvider;

  private Provider<SynchronizationWorker_AssistedFactory> synchronizationWorker_AssistedFactoryProvider;

  private Provider<WishlistWorker_AssistedFactory> wishlistWorker_AssistedFactoryProvider;

  // Set once by initialize() to a locking DoubleCheck provider. The database is therefore opened
  // at most once, even when workers and screens ask for it from different threads.
  private Provider<WellarixDatabase> providesDatabaseProvider;

  // Private: the only way in is Builder.build(), which supplies defaults for every module except
  // the application context one. The module fields are assigned before initialize(), so any
  // provider get() that later reads singletonC.persistenceModule or applicationContextModule finds
  // them set.
  private DaggerWellarixApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam,
      InteractorModule interactorModuleParam, NetworkModule networkModuleParam,
      OthersModule othersModuleParam, PersistenceModule persistenceModuleParam,
      RepositoryModule repositoryModuleParam) {
    this.interactorModule = interactorModuleParam;
    this.repositoryModule = repositoryModuleParam;
    this.networkModule = networkModuleParam;
    this.applicationContextModule = applicationContextModuleParam;
    this.othersModule = othersModuleParam;
    this.persistenceModule = persistenceModuleParam;
    // initialize() only stores providers and builds nothing. The database and the worker factories
    // are created later, on the first get() of their providers.
    initialize(applicationContextModuleParam, interactorModuleParam, networkModuleParam, othersModuleParam, persistenceModuleParam, repositoryModuleParam);

  }

  // Entry point for creating the root component. Callers must pass applicationContextModule to the
  // returned Builder before build(), or build() throws.
  public static Builder builder() {
    return new Builder();
  }

  // Like the other uncached binding methods, this keeps no result: each call runs the module
  // factory again with the application context. MainActivity's injection is the only place that
  // asks for it, through the base activity members injector.
  private AppUpdateManager appUpdateManager() {
    return OthersModule_ProvidesAppUpdateManagerFactory.providesAppUpdateManager(othersModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Requested for the application, for DetailedFragment and GooglePurchaseFragment, and by the
  // detailed and Google purchase presenters. Each caller gets a separate module factory call, so
  // whether they end up holding one billing client object is decided inside the others module.
  private ApplicationAwareBillingClient applicationAwareBillingClient() {
    return OthersModule_ProvidesBillingClientFactory.providesBillingClient(othersModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Built from the unauthenticated auth repository, the migration interactor and one storage
  // interactor. One call therefore reaches storageInteractor() once and wellarixDatabase() twice.
  // userInteractor() and bookInteractor() each call it, so one bookInteractor() call builds two
  // separate auth interactor graphs.
  private AuthInteractor authInteractor() {
    return InteractorModule_ProvidesAuthInteractorFactory.providesAuthInteractor(interactorModule, authRepository(), migrationInteractor(), storageInteractor());
  }

  // Uses wellarixAuthApi(), not wellarixApi(), so building it never goes through the authenticated
  // header interceptor and never calls storageInteractor().
  private AuthRepository authRepository() {
    return RepositoryModule_ProvidesAuthRepositoryFactory.providesAuthRepository(repositoryModule, wellarixAuthApi());
  }

  private AuthenticatedHeaderInterceptor authenticatedHeaderInterceptor(
      ) {
    // Each call builds a storage interactor just for this interceptor. Every wellarixApi() call
    // lands here once, which is where most of the repeated storage calls counted at
    // bookInteractor() come from.
    return NetworkModule_ProvidesAuthenticatedHeaderInterceptorFactory.providesAuthenticatedHeaderInterceptor(networkModule, storageInteractor());
  }

  // Reads the cached database on every call. bookLocalRepository(), bookmarkLocalRepository() and
  // noteLocalRepository() each call this, so each of them triggers its own providesBookDao call
  // against the same database object.
  private BookDao bookDao() {
    return PersistenceModule_ProvidesBookDaoFactory.providesBookDao(persistenceModule, wellarixDatabase());
  }

  // The widest graph in this class, and nothing in it is cached. One call reaches
  // storageInteractor() ten times: three through userInteractor(), two each through
  // noteInteractor() and bookmarkInteractor(), and one each through bookRepository()'s API,
  // authInteractor() and the direct argument. It also reaches wellarixDatabase() nine times.
  // Anything that must exist only once has to be made so inside the modules, because these methods
  // never share results.
  private BookInteractor bookInteractor() {
    // Arguments are evaluated left to right, so the whole user graph is built first and
    // authInteractor() last. The book validation interactor comes straight from its module factory
    // with no wrapper method. bookmarkInteractor() and noteInteractor() fetch it the same way, so
    // one bookInteractor() call makes three separate validation factory calls.
    return InteractorModule_ProvidesBookInteractorFactory.providesBookInteractor(interactorModule, userInteractor(), bookRepository(), fileRepository(), bookLocalRepository(), storageInteractor(), InteractorModule_ProvidesBookValidationInteractorFactory.providesBookValidationInteractor(interactorModule), noteInteractor(), bookmarkInteractor(), authInteractor());
  }

  // Backed by bookDao(). One bookInteractor() call asks for it three times: once directly and once
  // through each of its two migration interactors, one under userInteractor() and one under the
  // direct authInteractor().
  private BookLocalRepository bookLocalRepository() {
    return RepositoryModule_ProvidesBookLocalRepositoryFactory.providesBookLocalRepository(repositoryModule, bookDao());
  }

  // Combines the authenticated API with the downloading API. The authenticated API adds one
  // storageInteractor() call through its header interceptor. The downloading API is built from the
  // context alone, so it shares neither the OkHttp client call nor the Moshi call made for
  // wellarixApi().
  private BookRepository bookRepository() {
    return RepositoryModule_ProvidesBookRepositoryFactory.providesBookRepository(repositoryModule, wellarixApi(), wellarixDownloadingApi());
  }

  // One call reaches storageInteractor() twice, once directly and once through
  // bookmarkRepository()'s authenticated API. It reaches wellarixDatabase() once, through
  // bookmarkLocalRepository().
  private BookmarkInteractor bookmarkInteractor() {
    return InteractorModule_ProvidesBookmarkInteractorFactory.providesBookmarkInteractor(interactorModule, bookmarkRepository(), bookmarkLocalRepository(), storageInteractor(), InteractorModule_ProvidesBookValidationInteractorFactory.providesBookValidationInteractor(interactorModule));
  }

  // Takes bookDao() rather than userDao(), the same DAO factory used by the book and note local
  // repositories.
  private BookmarkLocalRepository bookmarkLocalRepository() {
    return RepositoryModule_ProvidesBookmarkLocalRepositoryFactory.providesBookmarkLocalRepository(repositoryModule, bookDao());
  }

  // Gets both the authenticated API and the application context. The context comes from the same
  // ApplicationContextModule that every other context-based binding reads.
  private BookmarkRepository bookmarkRepository() {
    return RepositoryModule_ProvidesBookmarkRepositoryFactory.providesBookmarkRepository(repositoryModule, wellarixApi(), ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Built from the application context on each call. DetailedFragment and GooglePurchaseFragment
  // each receive the result of their own call.
  private Ixrolia ixrolia() {
    return OthersModule_ProvidesIxroliaFactory.providesIxrolia(othersModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Needs only the application context, so it adds no storage or database calls to the
  // bookInteractor() graph.
  private FileRepository fileRepository() {
    return RepositoryModule_ProvidesFileRepositoryFactory.providesFileRepository(repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Requested by the main presenter, several directly built presenters and several cached
  // presenters, and none of them share a call. Whether they all get one analytics object is up to
  // the others module.
  private FirebaseAnalytics firebaseAnalytics() {
    return OthersModule_ProvidesFirebaseAnalyticsFactory.providesFirebaseAnalytics(othersModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Builds a new worker map on each call. The map values are the cached SingleCheck providers,
  // though, so the assisted factories inside are shared across calls. Only
  // injectWellarixApplication2() asks for it.
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  // Used only by MultipleLibrariesListerPresenter. Its single storage interactor call comes
  // through libraryRepository()'s authenticated API.
  private LibraryInteractor libraryInteractor() {
    return InteractorModule_ProvidesLibraryInteractorFactory.providesLibraryInteractor(interactorModule, libraryRepository());
  }

  private LibraryRepository libraryRepository() {
    return RepositoryModule_ProvidesLibraryRepositoryFactory.providesLibraryRepository(repositoryModule, wellarixApi());
  }

  // Worker factories keyed by the worker's class name
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    // Keys must be the worker classes' fully qualified names, because the worker factory looks up
    // the assisted factory by the class name string it is asked to create. Renaming or moving a
    // worker without updating its key here leaves that worker unmatched. The capacity of 7 matches
    // the seven puts, and each typed provider is cast to a raw Provider to fit the wildcard value
    // type.
    return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(7).put("ua.wellarix.mobile.worker.DeletionWorker", (Provider) deletionWorker_AssistedFactoryProvider).put("ua.wellarix.mobile.worker.DownloadWorker", (Provider) downloadWorker_AssistedFactoryProvider).put("ua.wellarix.mobile.worker.NoteHelpfulWorker", (Provider) noteHelpfulWorker_AssistedFactoryProvider).put("ua.wellarix.mobile.worker.ReviewHelpfulWorker", (Provider) reviewHelpfulWorker_AssistedFactoryProvider).put("ua.wellarix.mobile.worker.ReviewNotHelpfulWorker", (Provider) reviewNotHelpfulWorker_AssistedFactoryProvider).put("ua.wellarix.mobile.worker.SynchronizationWorker", (Provider) synchronizationWorker_AssistedFactoryProvider).put("ua.wellarix.mobile.worker.WishlistWorker", (Provider) wishlistWorker_AssistedFactoryProvider).build();
  }

  // The messaging instance comes from the others module with no context argument, and the
  // repository gets a fresh module call each time. userInteractor() is its only caller.
  private MessagingRepository messagingRepository() {
    return RepositoryModule_ProvidesMessagingRepositoryFactory.providesMessagingRepository(repositoryModule, OthersModule_ProvidesFirebaseMessagingFactory.providesFirebaseMessaging(othersModule));
  }

  private MigrationInteractor migrationInteractor() {
    // The migration interactor reads both the book and user local repositories, so each call
    // reaches wellarixDatabase() twice.
    return InteractorModule_ProvidesMigrationInteractorFactory.providesMigrationInteractor(interactorModule, bookLocalRepository(), userLocalRepository());
  }

  // One call reaches storageInteractor() twice, once directly and once through noteRepository()'s
  // authenticated API. It reaches wellarixDatabase() once, through noteLocalRepository().
  private NoteInteractor noteInteractor() {
    return InteractorModule_ProvidesNoteInteractorFactory.providesNoteInteractor(interactorModule, noteRepository(), noteLocalRepository(), storageInteractor(), InteractorModule_ProvidesBookValidationInteractorFactory.providesBookValidationInteractor(interactorModule));
  }

  // Takes bookDao(), the same DAO factory used for the book and bookmark local repositories.
  private NoteLocalRepository noteLocalRepository() {
    return RepositoryModule_ProvidesNoteLocalRepositoryFactory.providesNoteLocalRepository(repositoryModule, bookDao());
  }

  // Makes a separate wellarixApi() call from the ones in bookmarkRepository(), userRepository() or
  // bookRepository(). Each repository therefore gets its own header interceptor and its own
  // storage interactor.
  private NoteRepository noteRepository() {
    return RepositoryModule_ProvidesNoteRepositoryFactory.providesNoteRepository(repositoryModule, wellarixApi());
  }

  // Besides userLocalRepository(), the only local repository built on userDao(). userInteractor()
  // takes both, so it reaches wellarixDatabase() twice through them before counting its auth
  // interactor.
  private NotificationLocalRepository notificationLocalRepository() {
    return RepositoryModule_ProvidesNotificationLocalRepositoryFactory.providesNotificationLocalRepository(repositoryModule, userDao());
  }

  // Called separately by wellarixApi() and wellarixAuthApi(), so each API gets its own module call
  // for the client. Whether they share one client is decided inside the network module.
  private OkHttpClient okHttpClient() {
    return NetworkModule_ProvidesHttpClientFactory.providesHttpClient(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Adds one direct storageInteractor() call to bookInteractor()'s ten, so each call reaches
  // storage 11 times and wellarixDatabase() 9 times. PlayerPresenter and PlayerService each
  // trigger one full graph of this size per creation.
  private PlayerSettingsInteractor playerSettingsInteractor() {
    return InteractorModule_ProvidesPlayerSettingsInteractorFactory.providesPlayerSettingsInteractor(interactorModule, storageInteractor(), bookInteractor());
  }

  // The font repository is made with no context or dependencies. One call reaches
  // storageInteractor() 15 times: 1 direct, 10 through bookInteractor(), and 2 each through
  // noteInteractor() and bookmarkInteractor(). It reaches wellarixDatabase() 11 times (9 + 1 + 1).
  // The settings, content, bookmark lister, note lister, reader and font presenters each pay that
  // cost.
  private ReaderSettingsInteractor readerSettingsInteractor() {
    return InteractorModule_ProvidesSettingsInteractorFactory.providesSettingsInteractor(interactorModule, RepositoryModule_ProvidesFontRepositoryFactory.providesFontRepository(repositoryModule), storageInteractor(), bookInteractor(), noteInteractor(), bookmarkInteractor());
  }

  // Remote config comes from the others module with no context argument. Only userInteractor()
  // asks for this repository.
  private RemoteConfigRepository remoteConfigRepository() {
    return RepositoryModule_ProvidesRemoteConfigRepositoryFactory.providesRemoteConfigRepository(repositoryModule, OthersModule_ProvidesRemoteConfigFactory.providesRemoteConfig(othersModule));
  }

  // The module method here is makeReviewInteractor rather than a provides name. It takes only
  // reviewRepository(), so one call reaches storageInteractor() once, through the authenticated
  // API.
  private ReviewInteractor reviewInteractor() {
    return InteractorModule_MakeReviewInteractorFactory.makeReviewInteractor(interactorModule, reviewRepository());
  }

  // Only PopularFragment receives this, injected just before its presenter.
  private ReviewManager reviewManager() {
    return OthersModule_ProvidesInAppReviewFactoryFactory.providesInAppReviewFactory(othersModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Uses its own wellarixApi() call, so every reviewInteractor() call brings a separate
  // authenticated API, interceptor and storage interactor.
  private ReviewRepository reviewRepository() {
    return RepositoryModule_ProvidesReviewRepositoryFactory.providesReviewRepository(repositoryModule, wellarixApi());
  }

  // SignInFragment and SignUpFragment each get their own call, made after their presenter is
  // injected.
  private SmsRetrieverClient smsRetrieverClient() {
    return OthersModule_ProvidesSmsRetrieverFactory.providesSmsRetriever(othersModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // The most requested binding in the class. The authenticated header interceptor and the auth,
  // user, note, bookmark, book, player settings and reader settings interactors all call it, and
  // nothing here ties two calls to one instance. Any state these interactors see in common has to
  // come from the module or from what storageRepository() reads.
  private StorageInteractor storageInteractor() {
    return InteractorModule_ProvidesStorageInteractorFactory.providesStorageInteractor(interactorModule, storageRepository());
  }

  // Built from the application context alone, so each storageInteractor() call costs one
  // repository module call and no database access.
  private StorageRepository storageRepository() {
    return RepositoryModule_ProvidesStorageRepositoryFactory.providesStorageRepository(repositoryModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Reads the cached database. userLocalRepository() and notificationLocalRepository() each call
  // this, so each gets its own providesUserDao call.
  private UserDao userDao() {
    return PersistenceModule_ProvidesUserDaoFactory.providesUserDao(persistenceModule, wellarixDatabase());
  }

  // One call reaches storageInteractor() three times: directly, through userRepository()'s API and
  // through authInteractor(). It reaches wellarixDatabase() four times: user local, notification
  // local and two through the auth interactor's migration. It is also injected straight into the
  // application, MainActivity and the messaging service, each from a separate call.
  private UserInteractor userInteractor() {
    return InteractorModule_ProvidesUserInteractorFactory.providesUserInteractor(interactorModule, userRepository(), remoteConfigRepository(), userLocalRepository(), messagingRepository(), notificationLocalRepository(), storageInteractor(), authInteractor());
  }

  // Built on userDao(). Inside each userInteractor() call it is reached once directly and once
  // through migrationInteractor().
  private UserLocalRepository userLocalRepository() {
    return RepositoryModule_ProvidesUserLocalRepositoryFactory.providesUserLocalRepository(repositoryModule, userDao());
  }

  // Another separate authenticated API call. Within userInteractor(), this is the one storage call
  // that comes through a header interceptor.
  private UserRepository userRepository() {
    return RepositoryModule_ProvidesUserRepositoryFactory.providesUserRepository(repositoryModule, wellarixApi());
  }

  // Only PlayerService receives the wake lock, and each service injection makes its own module
  // call.
  private PowerManager.WakeLock wakeLock() {
    return OthersModule_ProvidesWakeLockFactory.providesWakeLock(othersModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  // Four of the ten storage interactor calls made by one bookInteractor() call arrive through this
  // method, via userRepository(), noteRepository(), bookmarkRepository() and bookRepository(). The
  // other six are direct calls from the user, note, bookmark, auth and book interactors.
  private WellarixApi wellarixApi() {
    // This is the authenticated API. It uses the same client and Moshi providers as the auth API,
    // but with the authenticated header interceptor, which depends on storage. Swapping the
    // interceptors between this method and wellarixAuthApi() changes which requests carry the
    // authenticated headers.
    return NetworkModule_ProvidesWellarixApiFactory.providesWellarixApi(networkModule, okHttpClient(), NetworkModule_ProvidesMoshiFactory.providesMoshi(networkModule), authenticatedHeaderInterceptor());
  }

  // Uses the unauthenticated header interceptor from the network module, so unlike wellarixApi()
  // it adds no storage call. Its client and Moshi come from their own module calls.
  private WellarixAuthApi wellarixAuthApi() {
    return NetworkModule_ProvidesWellarixAuthApiFactory.providesWellarixAuthApi(networkModule, okHttpClient(), NetworkModule_ProvidesMoshiFactory.providesMoshi(networkModule), NetworkModule_ProvidesUnauthenticatedHeaderInterceptorFactory.providesUnauthenticatedHeaderInterceptor(networkModule));
  }

  // Throws a NullPointerException if reached before initialize() has stored the provider. The
  // constructor runs initialize() before returning, so callers outside the constructor never see
  // that.
  private WellarixDatabase wellarixDatabase() {
    // bookDao() and userDao() each call this; the database is a singleton, built on the first
    // call and shared by every local repository.
    return providesDatabaseProvider.get();
  }

  // Built from the context alone, with no OkHttp client, Moshi or header interceptor passed from
  // here. Only bookRepository() uses it.
  private WellarixDownloadingApi wellarixDownloadingApi() {
    return NetworkModule_ProvidesWellarixDownloadingApiFactory.providesWellarixDownloadingApi(networkModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam,
      final InteractorModule interactorModuleParam, final NetworkModule networkModuleParam,
      final OthersModule othersModuleParam, final PersistenceModule persistenceModuleParam,
      final RepositoryModule repositoryModuleParam) {
    // The number passed to each SwitchingProvider selects its case in SwitchingProvider.get(). Ids
    // 0 to 7 must stay unique, and each must point at the case that returns the matching factory
    // type. With a wrong id, the unchecked cast in get() only fails where the value is first used
    // as that type.
    this.deletionWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DeletionWorker_AssistedFactory>(singletonC, 0));
    // The worker factory providers use SingleCheck, which caches the first result without locking.
    // Threads racing on first use may each build a factory before one is kept. The factories
    // capture only singletonC, so any two of them behave the same.
    this.downloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<DownloadWorker_AssistedFactory>(singletonC, 1));
    this.noteHelpfulWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<NoteHelpfulWorker_AssistedFactory>(singletonC, 2));
    this.reviewHelpfulWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ReviewHelpfulWorker_AssistedFactory>(singletonC, 3));
    this.reviewNotHelpfulWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<ReviewNotHelpfulWorker_AssistedFactory>(singletonC, 4));
    this.synchronizationWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SynchronizationWorker_AssistedFactory>(singletonC, 5));
    this.wishlistWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<WishlistWorker_AssistedFactory>(singletonC, 6));
    // The database uses DoubleCheck instead, which locks on first use so that the module's
    // providesDatabase runs at most once for this component.
    this.providesDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WellarixDatabase>(singletonC, 7));
  }

  // Injects the worker factory first, then the billing client, then the user interactor. Building
  // the worker map here needs initialize() to have run, which the constructor guarantees. The user
  // interactor given to the application comes from its own call, separate from any graph a screen
  // or worker later receives.
  private WellarixApplication injectWellarixApplication2(WellarixApplication instance) {
    WellarixApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    WellarixApplication_MembersInjector.injectBillingClient(instance, applicationAwareBillingClient());
    WellarixApplication_MembersInjector.injectUserInteractor(instance, userInteractor());
    return instance;
  }

  @Override
  public void injectWellarixApplication(WellarixApplication wellarixApplication) {
    // Public entry called for the application instance. It delegates to the private injector and
    // ignores the instance that injector returns.
    injectWellarixApplication2(wellarixApplication);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty set, so no module in this component contributes a value to this flag
    // binding.
    return Collections.emptySet();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder, and each build() a new retained component with its own
    // lifecycle provider; nothing is cached at this level.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // A new builder per call; its build() requires a non-null service before it creates the
    // service component.
    return new ServiceCBuilder(singletonC);
  }

  // One provider class serves all eight lazily built root bindings. The id given in initialize()
  // picks the case in get(), so each instance stands for exactly one type.
  public static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final int id;

    /**
     * Holds the component, not any built object, so every get() goes back through the component's
     * binding methods and reads module fields at that moment.
     */
    public SwitchingProvider(DaggerWellarixApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Each case builds its object only when get() is called. The wrapping SingleCheck or
      // DoubleCheck decides whether a later get() reaches this switch again.
      switch (id) {
        case 0: // ua.wellarix.mobile.worker.DeletionWorker_AssistedFactory
        return (T) new DeletionWorker_AssistedFactory() {
          @Override
          public DeletionWorker create(Context appContext, WorkerParameters params) {
            // The assisted factory is cached, but create() calls bookInteractor() on every worker
            // creation. Each DeletionWorker therefore gets its own book interactor graph: ten
            // storage interactor calls and nine database reads. The context and parameters come
            // from whoever calls create().
            return new DeletionWorker(appContext, params, singletonC.bookInteractor());
          }
        };

        case 1: // ua.wellarix.mobile.worker.DownloadWorker_AssistedFactory
        return (T) new DownloadWorker_AssistedFactory() {
          @Override
          public DownloadWorker create(Context appContext, WorkerParameters params) {
            // Same pattern as DeletionWorker: each DownloadWorker gets a fresh bookInteractor()
            // graph.
            return new DownloadWorker(appContext, params, singletonC.bookInteractor());
          }
        };

        case 2: // ua.wellarix.mobile.worker.NoteHelpfulWorker_AssistedFactory
        return (T) new NoteHelpfulWorker_AssistedFactory() {
          @Override
          public NoteHelpfulWorker create(Context appContext, WorkerParameters params) {
            // Each NoteHelpfulWorker gets its own noteInteractor(): two storage interactor calls
            // and one database read.
            return new NoteHelpfulWorker(appContext, params, singletonC.noteInteractor());
          }
        };

        case 3: // ua.wellarix.mobile.worker.ReviewHelpfulWorker_AssistedFactory
        return (T) new ReviewHelpfulWorker_AssistedFactory() {
          @Override
          public ReviewHelpfulWorker create(Context appContext, WorkerParameters params) {
            // Each ReviewHelpfulWorker gets its own reviewInteractor(), which means one
            // authenticated API and one storage interactor call per worker.
            return new ReviewHelpfulWorker(appContext, params, singletonC.reviewInteractor());
          }
        };

        case 4: // ua.wellarix.mobile.worker.ReviewNotHelpfulWorker_AssistedFactory
        return (T) new ReviewNotHelpfulWorker_AssistedFactory() {
          @Override
          public ReviewNotHelpfulWorker create(Context appContext, WorkerParameters params) {
            // Built the same way as the helpful worker, from a separate reviewInteractor() call,
            // so the two workers never share an interactor through this component.
            return new ReviewNotHelpfulWorker(appContext, params, singletonC.reviewInteractor());
          }
        };

        case 5: // ua.wellarix.mobile.worker.SynchronizationWorker_AssistedFactory
        return (T) new SynchronizationWorker_AssistedFactory() {
          @Override
          public SynchronizationWorker create(Context appContext, WorkerParameters params) {
            // The heaviest worker, with four separate graphs per creation. That comes to 17
            // storage interactor calls (10 + 3 + 2 + 2) and 15 database reads (9 + 4 + 1 + 1). The
            // user, note and bookmark interactors it receives are not the ones nested inside its
            // book interactor.
            return new SynchronizationWorker(appContext, params, singletonC.bookInteractor(), singletonC.userInteractor(), singletonC.noteInteractor(), singletonC.bookmarkInteractor());
          }
        };

        case 6: // ua.wellarix.mobile.worker.WishlistWorker_AssistedFactory
        return (T) new WishlistWorker_AssistedFactory() {
          @Override
          public WishlistWorker create(Context appContext, WorkerParameters params) {
            // Each WishlistWorker gets a fresh bookInteractor(), like DeletionWorker and
            // DownloadWorker.
            return new WishlistWorker(appContext, params, singletonC.bookInteractor());
          }
        };

        case 7: // ua.wellarix.mobile.data.persistence.WellarixDatabase
        // Reads the persistence module and the application context at get() time. The DoubleCheck
        // around this case makes it run at most once per root component.
        return (T) PersistenceModule_ProvidesDatabaseFactory.providesDatabase(singletonC.persistenceModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        // Reached only for an id outside 0 to 7. The bad id is carried in the error.
        default: throw new AssertionError(id);
      }
    }
  }

  // Needs no input, so its build() has no requirement to check, and each build makes a new
  // retained component.
  public static final class ActivityRetainedCBuilder implements WellarixApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerWellarixApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public WellarixApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Carries its parents so the activity component can create fragment and view builders that keep
  // pointing at the same root and retained component.
  public static final class ActivityCBuilder implements WellarixApplication_HiltComponents.ActivityC.Builder {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null right away with a NullPointerException instead of letting build() fail later.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WellarixApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity() was never called, then passes the activity to
      // the component constructor.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // Carries the root, retained and activity components. The fragment component needs them to reach
  // singleton bindings and to hand view model factory requests to its activity.
  public static final class FragmentCBuilder implements WellarixApplication_HiltComponents.FragmentC.Builder {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public WellarixApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Each fragment component gets a new PresenterModule. Its 21 presenter providers therefore
      // cache per fragment component, not across fragment components.
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, new PresenterModule(), fragment);
    }
  }

  // Like the fragment builder, but it also carries the fragment component, so a view built here
  // stays tied to one fragment's component chain.
  public static final class ViewWithFragmentCBuilder implements WellarixApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WellarixApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Throws IllegalStateException if view() was never set.
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds view components that hang off an activity rather than a fragment, so no fragment
  // component is involved.
  public static final class ViewCBuilder implements WellarixApplication_HiltComponents.ViewC.Builder {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public WellarixApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      // Throws IllegalStateException if view() was never set. The component it returns can reach
      // only activity-level and root state.
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds view model components from the retained component, so the root and retained parents are
  // its only links.
  public static final class ViewModelCBuilder implements WellarixApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public WellarixApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // A saved state handle is required even though the component exposes no view model bindings;
      // build() throws IllegalStateException without it.
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Builds service components that link only to the root component, with no activity or retained
  // parent.
  public static final class ServiceCBuilder implements WellarixApplication_HiltComponents.ServiceC.Builder {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerWellarixApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WellarixApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Throws IllegalStateException if service() was never called.
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Keeps only references to its parents and declares no bindings or inject methods of its own.
  public static final class ViewCImpl extends WellarixApplication_HiltComponents.ViewC {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Like ViewCImpl it holds only parent references, with the fragment component added to the
  // chain.
  public static final class ViewWithFragmentCImpl extends WellarixApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // One instance per built fragment component. The 21 presenters behind providers are cached for
  // its lifetime, while presenters made by its own private methods are built anew on every inject
  // call. All other dependencies come from the root component's uncached methods.
  public static final class FragmentCImpl extends WellarixApplication_HiltComponents.FragmentC {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Each of these providers is a DoubleCheck, so two injections through the same FragmentCImpl
     * hand out the same presenter of that type.
     */
    private Provider<BookmarkListerPresenter> providesBookmarkPresenterProvider;

    private Provider<NoteListerPresenter> providesNotePresenterProvider;

    private Provider<NotificationListerPresenter> providesNotificationListerPresenterProvider;

    private Provider<GooglePurchasePresenter> providesGooglePurchasePresenterProvider;

    private Provider<ReaderPresenter> providesReaderPresenterProvider;

    private Provider<FontPresenter> providesFontPresenterProvider;

    private Provider<ReviewDetailedPresenter> providesReviewDetailedPresenterProvider;

    private Provider<ReviewListerPresenter> providesReviewListerPresenterProvider;

    private Provider<ReviewUpdatePresenter> providesReviewUpdatePresenterProvider;

    private Provider<CategoryListerPresenter> providesCategoryListerPresenterProvider;

    private Provider<DetailedPresenter> providesDetailedPresenterProvider;

    private Provider<LibraryListerPresenter> providesLibraryListerPresenterProvider;

    private Provider<MultipleLibrariesListerPresenter> providesMultipleLibrariesPresenterProvider;

    private Provider<PopularPresenter> providesPopularPresenterProvider;

    private Provider<ProfilePresenter> providesProfilePresenterProvider;

    private Provider<EditProfilePresenter> providesEditProfilePresenterProvider;

    private Provider<SubscriptionListerPresenter> providesSubscriptionListerPresenterProvider;

    private Provider<SearchListerPresenter> providesSearchListerPresenterProvider;

    private Provider<PurchasedBooksListerPresenter> providesPurchasedBooksListerPresenterProvider;

    private Provider<UserBooksListerPresenter> providesUserBooksListerPresenterProvider;

    private Provider<UserWishlistBooksListerPresenter> providesUserWishlistBooksListerPresenterProvider;

    /**
     * Read by this class's SwitchingProvider through fragmentCImpl.presenterModule at get() time.
     * The constructor assigns it before initialize(), so no provider can see it null.
     */
    private final PresenterModule presenterModule;

    private FragmentCImpl(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        PresenterModule presenterModuleParam, Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.presenterModule = presenterModuleParam;
      initialize(presenterModuleParam, fragmentParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final PresenterModule presenterModuleParam,
        final Fragment fragmentParam) {
      // The ids 0 to 20 here must match the cases in FragmentCImpl.SwitchingProvider.get().
      // Because each provider is wrapped in DoubleCheck, its case runs at most once per fragment
      // component.
      this.providesBookmarkPresenterProvider = DoubleCheck.provider(new SwitchingProvider<BookmarkListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.providesNotePresenterProvider = DoubleCheck.provider(new SwitchingProvider<NoteListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.providesNotificationListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<NotificationListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      this.providesGooglePurchasePresenterProvider = DoubleCheck.provider(new SwitchingProvider<GooglePurchasePresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.providesReaderPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ReaderPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      this.providesFontPresenterProvider = DoubleCheck.provider(new SwitchingProvider<FontPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5));
      this.providesReviewDetailedPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ReviewDetailedPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.providesReviewListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<ReviewListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.providesReviewUpdatePresenterProvider = DoubleCheck.provider(new SwitchingProvider<ReviewUpdatePresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.providesCategoryListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<CategoryListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9));
      this.providesDetailedPresenterProvider = DoubleCheck.provider(new SwitchingProvider<DetailedPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.providesLibraryListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<LibraryListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.providesMultipleLibrariesPresenterProvider = DoubleCheck.provider(new SwitchingProvider<MultipleLibrariesListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.providesPopularPresenterProvider = DoubleCheck.provider(new SwitchingProvider<PopularPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.providesProfilePresenterProvider = DoubleCheck.provider(new SwitchingProvider<ProfilePresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14));
      this.providesEditProfilePresenterProvider = DoubleCheck.provider(new SwitchingProvider<EditProfilePresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      this.providesSubscriptionListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      this.providesSearchListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<SearchListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.providesPurchasedBooksListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<PurchasedBooksListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.providesUserBooksListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<UserBooksListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.providesUserWishlistBooksListerPresenterProvider = DoubleCheck.provider(new SwitchingProvider<UserWishlistBooksListerPresenter>(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20));
    }

    /**
     * Presenters with their own method here are made with new on every call and are never cached.
     * CategoriesPresenter, InfoPresenter, LibraryPagerPresenter, SearchPagerPresenter and
     * WebPresenter take no dependencies at all.
     */
    private CategoriesPresenter categoriesPresenter() {
      return new CategoriesPresenter();
    }

    private CategoryPagerPresenter categoryPagerPresenter() {
      // Builds a fresh bookInteractor() graph per call: ten storage interactor calls and nine
      // database reads for one CategoryPagerFragment injection.
      return new CategoryPagerPresenter(singletonC.bookInteractor());
    }

    private ContentPresenter contentPresenter() {
      // Backed by readerSettingsInteractor(), so one ContentFragment injection reaches
      // storageInteractor() 15 times.
      return new ContentPresenter(singletonC.readerSettingsInteractor());
    }

    private InfoPresenter infoPresenter() {
      return new InfoPresenter();
    }

    private LibraryAccessPresenter libraryAccessPresenter() {
      // One userInteractor() per call: three storage interactor calls and four database reads.
      return new LibraryAccessPresenter(singletonC.userInteractor());
    }

    private LibraryPagerPresenter libraryPagerPresenter() {
      return new LibraryPagerPresenter();
    }

    private PlayerPresenter playerPresenter() {
      // playerSettingsInteractor() brings 11 storage interactor calls, a full book interactor
      // graph for each PlayerFragment injection.
      return new PlayerPresenter(singletonC.playerSettingsInteractor());
    }

    private PopularFilterPresenter popularFilterPresenter() {
      // Same bookInteractor() cost as categoryPagerPresenter(), paid again on every
      // PopularFilterFragment injection.
      return new PopularFilterPresenter(singletonC.bookInteractor());
    }

    private PromoCodeAuthPresenter promoCodeAuthPresenter() {
      // The two promo presenters take the same two dependencies from separate calls. The auth and
      // dialog promo screens therefore never share a user interactor instance through this
      // component.
      return new PromoCodeAuthPresenter(singletonC.userInteractor(), singletonC.firebaseAnalytics());
    }

    private PromoCodePresenter promoCodePresenter() {
      return new PromoCodePresenter(singletonC.userInteractor(), singletonC.firebaseAnalytics());
    }

    private PurchasedBooksNoticePresenter purchasedBooksNoticePresenter() {
      // Takes only userInteractor(), built fresh for each notice fragment injection.
      return new PurchasedBooksNoticePresenter(singletonC.userInteractor());
    }

    private SearchPagerPresenter searchPagerPresenter() {
      return new SearchPagerPresenter();
    }

    private SettingsPresenter settingsPresenter() {
      // Like contentPresenter(), this builds a full reader settings graph per call, 15 storage
      // interactor calls deep.
      return new SettingsPresenter(singletonC.readerSettingsInteractor());
    }

    private SignInPresenter signInPresenter() {
      // The sign-in, sign-up and verification presenters all start from authInteractor(), which
      // touches storage once and the database twice. None of them reach the authenticated API.
      return new SignInPresenter(singletonC.authInteractor());
    }

    private SignUpPresenter signUpPresenter() {
      return new SignUpPresenter(singletonC.authInteractor(), singletonC.firebaseAnalytics());
    }

    private SupportPresenter supportPresenter() {
      return new SupportPresenter(singletonC.userInteractor());
    }

    private UserBooksPagerPresenter userBooksPagerPresenter() {
      return new UserBooksPagerPresenter(singletonC.userInteractor());
    }

    private VerificationPresenter verificationPresenter() {
      return new VerificationPresenter(singletonC.authInteractor(), singletonC.firebaseAnalytics());
    }

    private WebPresenter webPresenter() {
      return new WebPresenter();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments have no view model factory of their own. This defers to the activity component,
      // which builds a new factory on each call.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    private EditProfileFragment injectEditProfileFragment2(EditProfileFragment instance) {
      // Uses the cached provider, so repeated injections through one fragment component get the
      // same EditProfilePresenter.
      EditProfileFragment_MembersInjector.injectPresenter(instance, providesEditProfilePresenterProvider.get());
      return instance;
    }

    @Override
    public void injectEditProfileFragment(EditProfileFragment editProfileFragment) {
      injectEditProfileFragment2(editProfileFragment);
    }

    private ProfileFragment injectProfileFragment2(ProfileFragment instance) {
      ProfileFragment_MembersInjector.injectPresenter(instance, providesProfilePresenterProvider.get());
      return instance;
    }

    @Override
    public void injectProfileFragment(ProfileFragment profileFragment) {
      injectProfileFragment2(profileFragment);
    }

    private SubscriptionListerFragment injectSubscriptionListerFragment2(
        SubscriptionListerFragment instance) {
      SubscriptionListerFragment_MembersInjector.injectPresenter(instance, providesSubscriptionListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectSubscriptionListerFragment(
        SubscriptionListerFragment subscriptionListerFragment) {
      injectSubscriptionListerFragment2(subscriptionListerFragment);
    }

    private SupportFragment injectSupportFragment2(SupportFragment instance) {
      // supportPresenter() is not behind a provider, so each injection gets a new SupportPresenter
      // with its own user interactor.
      SupportFragment_MembersInjector.injectPresenter(instance, supportPresenter());
      return instance;
    }

    @Override
    public void injectSupportFragment(SupportFragment supportFragment) {
      injectSupportFragment2(supportFragment);
    }

    private WebFragment injectWebFragment2(WebFragment instance) {
      WebFragment_MembersInjector.injectPresenter(instance, webPresenter());
      return instance;
    }

    @Override
    public void injectWebFragment(WebFragment webFragment) {
      injectWebFragment2(webFragment);
    }

    private CategoryListerFragment injectCategoryListerFragment2(CategoryListerFragment instance) {
      CategoryListerFragment_MembersInjector.injectPresenter(instance, providesCategoryListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectCategoryListerFragment(CategoryListerFragment categoryListerFragment) {
      injectCategoryListerFragment2(categoryListerFragment);
    }

    private CategoryPagerFragment injectCategoryPagerFragment2(CategoryPagerFragment instance) {
      // Pager presenters are not cached, so every injection runs categoryPagerPresenter() and
      // builds a new book interactor graph.
      CategoryPagerFragment_MembersInjector.injectPresenter(instance, categoryPagerPresenter());
      return instance;
    }

    @Override
    public void injectCategoryPagerFragment(CategoryPagerFragment categoryPagerFragment) {
      injectCategoryPagerFragment2(categoryPagerFragment);
    }

    private LibraryListerFragment injectLibraryListerFragment2(LibraryListerFragment instance) {
      LibraryListerFragment_MembersInjector.injectPresenter(instance, providesLibraryListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectLibraryListerFragment(LibraryListerFragment libraryListerFragment) {
      injectLibraryListerFragment2(libraryListerFragment);
    }

    private MultipleLibrariesListerFragment injectMultipleLibrariesListerFragment2(
        MultipleLibrariesListerFragment instance) {
      MultipleLibrariesListerFragment_MembersInjector.injectPresenter(instance, providesMultipleLibrariesPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectMultipleLibrariesListerFragment(
        MultipleLibrariesListerFragment multipleLibrariesListerFragment) {
      injectMultipleLibrariesListerFragment2(multipleLibrariesListerFragment);
    }

    private PopularFragment injectPopularFragment2(PopularFragment instance) {
      // reviewManager() is injected before the presenter, and each PopularFragment injection makes
      // its own module call for it.
      PopularFragment_MembersInjector.injectReviewManager(instance, singletonC.reviewManager());
      PopularFragment_MembersInjector.injectPresenter(instance, providesPopularPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectPopularFragment(PopularFragment popularFragment) {
      injectPopularFragment2(popularFragment);
    }

    private PopularFilterFragment injectPopularFilterFragment2(PopularFilterFragment instance) {
      PopularFilterFragment_MembersInjector.injectPresenter(instance, popularFilterPresenter());
      return instance;
    }

    @Override
    public void injectPopularFilterFragment(PopularFilterFragment popularFilterFragment) {
      injectPopularFilterFragment2(popularFilterFragment);
    }

    private CategoriesFragment injectCategoriesFragment2(CategoriesFragment instance) {
      CategoriesFragment_MembersInjector.injectPresenter(instance, categoriesPresenter());
      return instance;
    }

    @Override
    public void injectCategoriesFragment(CategoriesFragment categoriesFragment) {
      injectCategoriesFragment2(categoriesFragment);
    }

    private LibraryAccessFragment injectLibraryAccessFragment2(LibraryAccessFragment instance) {
      LibraryAccessFragment_MembersInjector.injectPresenter(instance, libraryAccessPresenter());
      return instance;
    }

    @Override
    public void injectLibraryAccessFragment(LibraryAccessFragment libraryAccessFragment) {
      injectLibraryAccessFragment2(libraryAccessFragment);
    }

    private LibraryPagerFragment injectLibraryPagerFragment2(LibraryPagerFragment instance) {
      LibraryPagerFragment_MembersInjector.injectPresenter(instance, libraryPagerPresenter());
      return instance;
    }

    @Override
    public void injectLibraryPagerFragment(LibraryPagerFragment libraryPagerFragment) {
      injectLibraryPagerFragment2(libraryPagerFragment);
    }

    private PurchasedBooksListerFragment injectPurchasedBooksListerFragment2(
        PurchasedBooksListerFragment instance) {
      PurchasedBooksListerFragment_MembersInjector.injectPresenter(instance, providesPurchasedBooksListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectPurchasedBooksListerFragment(
        PurchasedBooksListerFragment purchasedBooksListerFragment) {
      injectPurchasedBooksListerFragment2(purchasedBooksListerFragment);
    }

    private SearchListerFragment injectSearchListerFragment2(SearchListerFragment instance) {
      SearchListerFragment_MembersInjector.injectPresenter(instance, providesSearchListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectSearchListerFragment(SearchListerFragment searchListerFragment) {
      injectSearchListerFragment2(searchListerFragment);
    }

    private SearchPagerFragment injectSearchPagerFragment2(SearchPagerFragment instance) {
      SearchPagerFragment_MembersInjector.injectPresenter(instance, searchPagerPresenter());
      return instance;
    }

    @Override
    public void injectSearchPagerFragment(SearchPagerFragment searchPagerFragment) {
      injectSearchPagerFragment2(searchPagerFragment);
    }

    private DetailedFragment injectDetailedFragment2(DetailedFragment instance) {
      DetailedFragment_MembersInjector.injectPresenter(instance, providesDetailedPresenterProvider.get());
      // The fragment's billing client comes from a different call than the one inside its
      // DetailedPresenter (case 10), so the fragment and its presenter hold the results of two
      // module calls. ixrolia() is likewise a call of its own.
      DetailedFragment_MembersInjector.injectBillingClient(instance, singletonC.applicationAwareBillingClient());
      DetailedFragment_MembersInjector.injectIxrolia(instance, singletonC.ixrolia());
      return instance;
    }

    @Override
    public void injectDetailedFragment(DetailedFragment detailedFragment) {
      injectDetailedFragment2(detailedFragment);
    }

    private GooglePurchaseFragment injectGooglePurchaseFragment2(GooglePurchaseFragment instance) {
      GooglePurchaseFragment_MembersInjector.injectPresenter(instance, providesGooglePurchasePresenterProvider.get());
      // Same split as DetailedFragment: the presenter from case 3 and the fragment each get their
      // own applicationAwareBillingClient() call.
      GooglePurchaseFragment_MembersInjector.injectBillingClient(instance, singletonC.applicationAwareBillingClient());
      GooglePurchaseFragment_MembersInjector.injectIxrolia(instance, singletonC.ixrolia());
      return instance;
    }

    @Override
    public void injectGooglePurchaseFragment(GooglePurchaseFragment googlePurchaseFragment) {
      injectGooglePurchaseFragment2(googlePurchaseFragment);
    }

    private UserBooksListerFragment injectUserBooksListerFragment2(UserBooksListerFragment instance) {
      UserBooksListerFragment_MembersInjector.injectPresenter(instance, providesUserBooksListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectUserBooksListerFragment(UserBooksListerFragment userBooksListerFragment) {
      injectUserBooksListerFragment2(userBooksListerFragment);
    }

    private PurchasedBooksNoticeFragment injectPurchasedBooksNoticeFragment2(
        PurchasedBooksNoticeFragment instance) {
      PurchasedBooksNoticeFragment_MembersInjector.injectPresenter(instance, purchasedBooksNoticePresenter());
      return instance;
    }

    @Override
    public void injectPurchasedBooksNoticeFragment(
        PurchasedBooksNoticeFragment purchasedBooksNoticeFragment) {
      injectPurchasedBooksNoticeFragment2(purchasedBooksNoticeFragment);
    }

    private UserBooksPagerFragment injectUserBooksPagerFragment2(UserBooksPagerFragment instance) {
      UserBooksPagerFragment_MembersInjector.injectPresenter(instance, userBooksPagerPresenter());
      return instance;
    }

    @Override
    public void injectUserBooksPagerFragment(UserBooksPagerFragment userBooksPagerFragment) {
      injectUserBooksPagerFragment2(userBooksPagerFragment);
    }

    private UserWishlistBooksListerFragment injectUserWishlistBooksListerFragment2(
        UserWishlistBooksListerFragment instance) {
      UserWishlistBooksListerFragment_MembersInjector.injectPresenter(instance, providesUserWishlistBooksListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectUserWishlistBooksListerFragment(
        UserWishlistBooksListerFragment userWishlistBooksListerFragment) {
      injectUserWishlistBooksListerFragment2(userWishlistBooksListerFragment);
    }

    private SignInFragment injectSignInFragment2(SignInFragment instance) {
      SignInFragment_MembersInjector.injectPresenter(instance, signInPresenter());
      // The SMS retriever is injected after the presenter, from its own module call.
      SignInFragment_MembersInjector.injectSmsRetriever(instance, singletonC.smsRetrieverClient());
      return instance;
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
      injectSignInFragment2(signInFragment);
    }

    private SignUpFragment injectSignUpFragment2(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectPresenter(instance, signUpPresenter());
      SignUpFragment_MembersInjector.injectSmsRetriever(instance, singletonC.smsRetrieverClient());
      return instance;
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
      injectSignUpFragment2(signUpFragment);
    }

    private VerificationFragment injectVerificationFragment2(VerificationFragment instance) {
      // Verification takes only a presenter; unlike sign-in and sign-up, it receives no SMS
      // retriever here.
      VerificationFragment_MembersInjector.injectPresenter(instance, verificationPresenter());
      return instance;
    }

    @Override
    public void injectVerificationFragment(VerificationFragment verificationFragment) {
      injectVerificationFragment2(verificationFragment);
    }

    private PlayerFragment injectPlayerFragment2(PlayerFragment instance) {
      // playerPresenter() is not cached, so every PlayerFragment injection builds a fresh player
      // settings graph.
      PlayerFragment_MembersInjector.injectPresenter(instance, playerPresenter());
      return instance;
    }

    @Override
    public void injectPlayerFragment(PlayerFragment playerFragment) {
      injectPlayerFragment2(playerFragment);
    }

    private ContentFragment injectContentFragment2(ContentFragment instance) {
      ContentFragment_MembersInjector.injectPresenter(instance, contentPresenter());
      return instance;
    }

    @Override
    public void injectContentFragment(ContentFragment contentFragment) {
      injectContentFragment2(contentFragment);
    }

    private InfoFragment injectInfoFragment2(InfoFragment instance) {
      InfoFragment_MembersInjector.injectPresenter(instance, infoPresenter());
      return instance;
    }

    @Override
    public void injectInfoFragment(InfoFragment infoFragment) {
      injectInfoFragment2(infoFragment);
    }

    private ReaderFragment injectReaderFragment2(ReaderFragment instance) {
      // Cached per fragment component. The first get() pays for a reader settings graph plus a
      // context lookup, and later injections through the same component reuse that presenter.
      ReaderFragment_MembersInjector.injectPresenter(instance, providesReaderPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectReaderFragment(ReaderFragment readerFragment) {
      injectReaderFragment2(readerFragment);
    }

    private FontFragment injectFontFragment2(FontFragment instance) {
      FontFragment_MembersInjector.injectPresenter(instance, providesFontPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectFontFragment(FontFragment fontFragment) {
      injectFontFragment2(fontFragment);
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      // Not cached: every SettingsFragment injection builds a new reader settings graph.
      SettingsFragment_MembersInjector.injectPresenter(instance, settingsPresenter());
      return instance;
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      injectSettingsFragment2(settingsFragment);
    }

    private ReviewDetailedFragment injectReviewDetailedFragment2(ReviewDetailedFragment instance) {
      ReviewDetailedFragment_MembersInjector.injectPresenter(instance, providesReviewDetailedPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectReviewDetailedFragment(ReviewDetailedFragment reviewDetailedFragment) {
      injectReviewDetailedFragment2(reviewDetailedFragment);
    }

    private ReviewListerFragment injectReviewListerFragment2(ReviewListerFragment instance) {
      ReviewListerFragment_MembersInjector.injectPresenter(instance, providesReviewListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectReviewListerFragment(ReviewListerFragment reviewListerFragment) {
      injectReviewListerFragment2(reviewListerFragment);
    }

    private ReviewUpdateFragment injectReviewUpdateFragment2(ReviewUpdateFragment instance) {
      ReviewUpdateFragment_MembersInjector.injectPresenter(instance, providesReviewUpdatePresenterProvider.get());
      return instance;
    }

    @Override
    public void injectReviewUpdateFragment(ReviewUpdateFragment reviewUpdateFragment) {
      injectReviewUpdateFragment2(reviewUpdateFragment);
    }

    private PromoCodeAuthFragment injectPromoCodeAuthFragment2(PromoCodeAuthFragment instance) {
      PromoCodeAuthFragment_MembersInjector.injectPresenter(instance, promoCodeAuthPresenter());
      return instance;
    }

    @Override
    public void injectPromoCodeAuthFragment(PromoCodeAuthFragment promoCodeAuthFragment) {
      injectPromoCodeAuthFragment2(promoCodeAuthFragment);
    }

    private PromoCodeFragment injectPromoCodeFragment2(PromoCodeFragment instance) {
      PromoCodeFragment_MembersInjector.injectPresenter(instance, promoCodePresenter());
      return instance;
    }

    @Override
    public void injectPromoCodeFragment(PromoCodeFragment promoCodeFragment) {
      injectPromoCodeFragment2(promoCodeFragment);
    }

    private BookmarkListerFragment injectBookmarkListerFragment2(BookmarkListerFragment instance) {
      // Cached per fragment component; the first get() runs case 0, which builds a full
      // readerSettingsInteractor().
      BookmarkListerFragment_MembersInjector.injectPresenter(instance, providesBookmarkPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectBookmarkListerFragment(BookmarkListerFragment bookmarkListerFragment) {
      injectBookmarkListerFragment2(bookmarkListerFragment);
    }

    private NoteListerFragment injectNoteListerFragment2(NoteListerFragment instance) {
      NoteListerFragment_MembersInjector.injectPresenter(instance, providesNotePresenterProvider.get());
      return instance;
    }

    @Override
    public void injectNoteListerFragment(NoteListerFragment noteListerFragment) {
      injectNoteListerFragment2(noteListerFragment);
    }

    private NotificationListerFragment injectNotificationListerFragment2(
        NotificationListerFragment instance) {
      NotificationListerFragment_MembersInjector.injectPresenter(instance, providesNotificationListerPresenterProvider.get());
      return instance;
    }

    @Override
    public void injectNotificationListerFragment(
        NotificationListerFragment notificationListerFragment) {
      injectNotificationListerFragment2(notificationListerFragment);
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component along, so views built from it stay tied to this fragment's
      // component chain.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Same id-switch pattern as the root SwitchingProvider, covering the 21 presenter bindings of
     * one fragment component. It also carries the fragment component so each case can read its
     * presenterModule.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private final int id;

      public SwitchingProvider(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // ua.wellarix.mobile.bookmark.lister.BookmarkListerPresenter 
          // The bookmark, note, reader and font presenters all take readerSettingsInteractor().
          // Each gets a separate graph of 15 storage interactor calls and 11 database reads.
          return (T) PresenterModule_ProvidesBookmarkPresenterFactory.providesBookmarkPresenter(fragmentCImpl.presenterModule, singletonC.readerSettingsInteractor());

          case 1: // ua.wellarix.mobile.note.lister.NoteListerPresenter 
          return (T) PresenterModule_ProvidesNotePresenterFactory.providesNotePresenter(fragmentCImpl.presenterModule, singletonC.readerSettingsInteractor());

          case 2: // ua.wellarix.mobile.notification.lister.NotificationListerPresenter 
          return (T) PresenterModule_ProvidesNotificationListerPresenterFactory.providesNotificationListerPresenter(fragmentCImpl.presenterModule, singletonC.userInteractor());

          case 3: // ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchasePresenter 
          // Takes the billing client, analytics, the application context and a user interactor.
          // The billing client here is not the one GooglePurchaseFragment receives.
          return (T) PresenterModule_ProvidesGooglePurchasePresenterFactory.providesGooglePurchasePresenter(fragmentCImpl.presenterModule, singletonC.applicationAwareBillingClient(), singletonC.firebaseAnalytics(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.userInteractor());

          case 4: // ua.wellarix.mobile.reader.ui.reader.ReaderPresenter 
          return (T) PresenterModule_ProvidesReaderPresenterFactory.providesReaderPresenter(fragmentCImpl.presenterModule, singletonC.readerSettingsInteractor(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

          case 5: // ua.wellarix.mobile.reader.ui.settings.font.FontPresenter 
          return (T) PresenterModule_ProvidesFontPresenterFactory.providesFontPresenter(fragmentCImpl.presenterModule, singletonC.readerSettingsInteractor());

          case 6: // ua.wellarix.mobile.review.detailed.ReviewDetailedPresenter 
          // Cases 6 to 8 each take only reviewInteractor(), one storage interactor call apiece.
          return (T) PresenterModule_ProvidesReviewDetailedPresenterFactory.providesReviewDetailedPresenter(fragmentCImpl.presenterModule, singletonC.reviewInteractor());

          case 7: // ua.wellarix.mobile.review.lister.ReviewListerPresenter 
          return (T) PresenterModule_ProvidesReviewListerPresenterFactory.providesReviewListerPresenter(fragmentCImpl.presenterModule, singletonC.reviewInteractor());

          case 8: // ua.wellarix.mobile.review.update.ReviewUpdatePresenter 
          return (T) PresenterModule_ProvidesReviewUpdatePresenterFactory.providesReviewUpdatePresenter(fragmentCImpl.presenterModule, singletonC.reviewInteractor());

          case 9: // ua.wellarix.ui.main.category.lister.CategoryListerPresenter 
          return (T) PresenterModule_ProvidesCategoryListerPresenterFactory.providesCategoryListerPresenter(fragmentCImpl.presenterModule, singletonC.bookInteractor());

          case 10: // ua.wellarix.ui.main.detailed.DetailedPresenter 
          // The widest presenter. One get() reaches storageInteractor() 16 times: 10 through
          // books, 3 through the user interactor, 2 through notes and 1 through
          // reviewInteractor(). DoubleCheck limits that to once per fragment component.
          return (T) PresenterModule_ProvidesDetailedPresenterFactory.providesDetailedPresenter(fragmentCImpl.presenterModule, ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.bookInteractor(), singletonC.userInteractor(), singletonC.noteInteractor(), singletonC.reviewInteractor(), singletonC.firebaseAnalytics(), singletonC.applicationAwareBillingClient());

          case 11: // ua.wellarix.ui.main.library.lister.LibraryListerPresenter 
          return (T) PresenterModule_ProvidesLibraryListerPresenterFactory.providesLibraryListerPresenter(fragmentCImpl.presenterModule, singletonC.bookInteractor());

          case 12: // ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerPresenter 
          // The only binding in the class that uses libraryInteractor().
          return (T) PresenterModule_ProvidesMultipleLibrariesPresenterFactory.providesMultipleLibrariesPresenter(fragmentCImpl.presenterModule, singletonC.libraryInteractor());

          case 13: // ua.wellarix.ui.main.popular.lister.PopularPresenter 
          // bookInteractor() plus userInteractor() gives 13 storage interactor calls for one
          // get().
          return (T) PresenterModule_ProvidesPopularPresenterFactory.providesPopularPresenter(fragmentCImpl.presenterModule, singletonC.bookInteractor(), singletonC.userInteractor());

          case 14: // ua.wellarix.ui.main.profile.ProfilePresenter 
          return (T) PresenterModule_ProvidesProfilePresenterFactory.providesProfilePresenter(fragmentCImpl.presenterModule, singletonC.userInteractor());

          case 15: // ua.wellarix.ui.main.profile.edit.EditProfilePresenter 
          return (T) PresenterModule_ProvidesEditProfilePresenterFactory.providesEditProfilePresenter(fragmentCImpl.presenterModule, singletonC.userInteractor());

          case 16: // ua.wellarix.ui.main.profile.subscription.SubscriptionListerPresenter 
          return (T) PresenterModule_ProvidesSubscriptionListerPresenterFactory.providesSubscriptionListerPresenter(fragmentCImpl.presenterModule, singletonC.userInteractor(), singletonC.firebaseAnalytics());

          case 17: // ua.wellarix.ui.main.search.lister.SearchListerPresenter 
          return (T) PresenterModule_ProvidesSearchListerPresenterFactory.providesSearchListerPresenter(fragmentCImpl.presenterModule, singletonC.bookInteractor());

          case 18: // ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerPresenter 
          return (T) PresenterModule_ProvidesPurchasedBooksListerPresenterFactory.providesPurchasedBooksListerPresenter(fragmentCImpl.presenterModule, singletonC.bookInteractor());

          case 19: // ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerPresenter 
          // Five arguments from separate calls, adding up to 17 storage interactor calls (10 + 3 +
          // 2 + 2), the same total as SynchronizationWorker.
          return (T) PresenterModule_ProvidesUserBooksListerPresenterFactory.providesUserBooksListerPresenter(fragmentCImpl.presenterModule, singletonC.bookInteractor(), singletonC.userInteractor(), singletonC.noteInteractor(), singletonC.bookmarkInteractor(), singletonC.firebaseAnalytics());

          case 20: // ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerPresenter 
          return (T) PresenterModule_ProvidesUserWishlistBooksListerPresenterFactory.providesUserWishlistBooksListerPresenter(fragmentCImpl.presenterModule, singletonC.bookInteractor());

          // Reached only for an id outside 0 to 20; the bad id is carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // View model component with nothing to inject; it keeps only its parents and exposes an empty
  // view model map.
  public static final class ViewModelCImpl extends WellarixApplication_HiltComponents.ViewModelC {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    private ViewModelCImpl(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Empty, which matches the empty key set from ActivityCImpl.getViewModelKeys(); no injected
      // view models exist to create.
      return Collections.emptyMap();
    }
  }

  // Holds the lifecycle object that every activity component built from it shares.
  public static final class ActivityRetainedCImpl extends WellarixApplication_HiltComponents.ActivityRetainedC {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerWellarixApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the lifecycle object get built once per retained component.
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes itself, so every activity component built from this retained component reaches the
      // same lifecycle provider.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    public static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      public SwitchingProvider(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service component with no cached bindings. Its two inject methods pull every dependency from
  // the root component's uncached methods.
  public static final class ServiceCImpl extends WellarixApplication_HiltComponents.ServiceC {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerWellarixApplication_HiltComponents_SingletonC singletonC, Service serviceParam) {
      this.singletonC = singletonC;


    }

    private WellarixFirebaseMessagingService injectWellarixFirebaseMessagingService2(
        WellarixFirebaseMessagingService instance) {
      // The messaging service gets its own userInteractor() graph, separate from the application's
      // and MainActivity's.
      WellarixFirebaseMessagingService_MembersInjector.injectUserInteractor(instance, singletonC.userInteractor());
      return instance;
    }

    @Override
    public void injectWellarixFirebaseMessagingService(
        WellarixFirebaseMessagingService wellarixFirebaseMessagingService) {
      injectWellarixFirebaseMessagingService2(wellarixFirebaseMessagingService);
    }

    private PlayerService injectPlayerService2(PlayerService instance) {
      // The wake lock is set before the settings interactor. playerSettingsInteractor() builds a
      // graph of 11 storage interactor calls on every service injection.
      PlayerService_MembersInjector.injectWakeLock(instance, singletonC.wakeLock());
      PlayerService_MembersInjector.injectSettingsInteractor(instance, singletonC.playerSettingsInteractor());
      return instance;
    }

    @Override
    public void injectPlayerService(PlayerService playerService) {
      injectPlayerService2(playerService);
    }
  }

  // Activity component. It builds the view model factory, performs MainActivity's injection and
  // creates builders for fragment and view components.
  public static final class ActivityCImpl extends WellarixApplication_HiltComponents.ActivityC {
    private final DaggerWellarixApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerWellarixApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory on each call from the Application, an empty key set and a fresh
      // ViewModelCBuilder, matching getViewModelKeys() returning nothing.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), Collections.emptySet(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      return Collections.emptySet();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // The base class member is injected first, then the presenter, then the user interactor. The
      // presenter's user interactor and the activity's come from two separate calls.
      BaseMvpActivity_MembersInjector.injectAppUpdateManager(instance, singletonC.appUpdateManager());
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectUserInteractor(instance, singletonC.userInteractor());
      return instance;
    }

    private MainPresenter mainPresenter() {
      // A new MainPresenter per injection. Its arguments reach storageInteractor() 14 times: 3
      // through the user interactor, 1 through auth and 10 through books.
      return new MainPresenter(singletonC.userInteractor(), singletonC.authInteractor(), singletonC.bookInteractor(), singletonC.firebaseAnalytics());
    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new builder per call. It carries this activity component, which every fragment component
      // built from it uses for view model factory requests.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }
  }

  // Collects module instances for the root component. Only the application context module is
  // required; any other module left unset is created with its no-argument constructor in build().
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private InteractorModule interactorModule;

    private NetworkModule networkModule;

    private OthersModule othersModule;

    private PersistenceModule persistenceModule;

    private RepositoryModule repositoryModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public WellarixApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule() was never called, since every
      // context-based binding reads that module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Unset modules fall back to new instances, and a module passed in beforehand is kept as
      // given.
      if (interactorModule == null) {
        this.interactorModule = new InteractorModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (othersModule == null) {
        this.othersModule = new OthersModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      return new DaggerWellarixApplication_HiltComponents_SingletonC(applicationContextModule, interactorModule, networkModule, othersModule, persistenceModule, repositoryModule);
    }

    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule fragmentGetContextFixModule) {
      // Accepts the module only to check that it is non-null and then drops it, so these
      // deprecated setters change nothing in the built component.
      Preconditions.checkNotNull(fragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule workerFactoryModule) {
      Preconditions.checkNotNull(workerFactoryModule);
      return this;
    }

    public Builder interactorModule(InteractorModule interactorModule) {
      // Replaces the default that build() would create; null is rejected with a
      // NullPointerException.
      this.interactorModule = Preconditions.checkNotNull(interactorModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder othersModule(OthersModule othersModule) {
      this.othersModule = Preconditions.checkNotNull(othersModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }
  }
}
