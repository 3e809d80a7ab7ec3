/*
 * Declares the component tree for dependency injection across the app and wires each child to its
 * parent. SingletonC is the root, and it lists ActivityRetainedCBuilderModule and
 * ServiceCBuilderModule, which make ActivityRetainedC and ServiceC its children. ActivityRetainedC
 * holds ActivityC and ViewModelC, ActivityC holds FragmentC and ViewC, and FragmentC holds
 * ViewWithFragmentC, so a child sees its ancestors' bindings but never a sibling's. Each builder
 * module binds a child's Builder to the matching library builder type, which the parent then
 * exposes through the builder entry point it implements. The injector interfaces each component
 * extends decide which application, activity, fragment and service classes it can inject.
 */
package ua.wellarix.ui;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import ua.wellarix.di.InteractorModule;
import ua.wellarix.di.NetworkModule;
import ua.wellarix.di.OthersModule;
import ua.wellarix.di.PersistenceModule;
import ua.wellarix.di.PresenterModule;
import ua.wellarix.di.RepositoryModule;
import ua.wellarix.mobile.auth.signin.SignInFragment_GeneratedInjector;
import ua.wellarix.mobile.auth.signup.SignUpFragment_GeneratedInjector;
import ua.wellarix.mobile.auth.verification.VerificationFragment_GeneratedInjector;
import ua.wellarix.mobile.bookmark.lister.BookmarkListerFragment_GeneratedInjector;
import ua.wellarix.mobile.note.lister.NoteListerFragment_GeneratedInjector;
import ua.wellarix.mobile.notification.lister.NotificationListerFragment_GeneratedInjector;
import ua.wellarix.mobile.notification.service.WellarixFirebaseMessagingService_GeneratedInjector;
import ua.wellarix.mobile.player.service.PlayerService_GeneratedInjector;
import ua.wellarix.mobile.player.ui.player.PlayerFragment_GeneratedInjector;
import ua.wellarix.mobile.promo.auth.PromoCodeAuthFragment_GeneratedInjector;
import ua.wellarix.mobile.promo.dialog.PromoCodeFragment_GeneratedInjector;
import ua.wellarix.mobile.purchase.ui.purchase.google.GooglePurchaseFragment_GeneratedInjector;
import ua.wellarix.mobile.reader.ui.info.InfoFragment_GeneratedInjector;
import ua.wellarix.mobile.reader.ui.info.content.ContentFragment_GeneratedInjector;
import ua.wellarix.mobile.reader.ui.reader.ReaderFragment_GeneratedInjector;
import ua.wellarix.mobile.reader.ui.settings.SettingsFragment_GeneratedInjector;
import ua.wellarix.mobile.reader.ui.settings.font.FontFragment_GeneratedInjector;
import ua.wellarix.mobile.review.detailed.ReviewDetailedFragment_GeneratedInjector;
import ua.wellarix.mobile.review.lister.ReviewListerFragment_GeneratedInjector;
import ua.wellarix.mobile.review.update.ReviewUpdateFragment_GeneratedInjector;
import ua.wellarix.mobile.web.WebFragment_GeneratedInjector;
import ua.wellarix.mobile.worker.DeletionWorker_HiltModule;
import ua.wellarix.mobile.worker.DownloadWorker_HiltModule;
import ua.wellarix.mobile.worker.NoteHelpfulWorker_HiltModule;
import ua.wellarix.mobile.worker.ReviewHelpfulWorker_HiltModule;
import ua.wellarix.mobile.worker.ReviewNotHelpfulWorker_HiltModule;
import ua.wellarix.mobile.worker.SynchronizationWorker_HiltModule;
import ua.wellarix.mobile.worker.WishlistWorker_HiltModule;
import ua.wellarix.ui.main.MainActivity_GeneratedInjector;
import ua.wellarix.ui.main.category.lister.CategoryListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.category.pager.CategoryPagerFragment_GeneratedInjector;
import ua.wellarix.ui.main.detailed.DetailedFragment_GeneratedInjector;
import ua.wellarix.ui.main.library.access.LibraryAccessFragment_GeneratedInjector;
import ua.wellarix.ui.main.library.category.CategoriesFragment_GeneratedInjector;
import ua.wellarix.ui.main.library.lister.LibraryListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.library.multiple.MultipleLibrariesListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.library.pager.LibraryPagerFragment_GeneratedInjector;
import ua.wellarix.ui.main.popular.filter.PopularFilterFragment_GeneratedInjector;
import ua.wellarix.ui.main.popular.lister.PopularFragment_GeneratedInjector;
import ua.wellarix.ui.main.profile.ProfileFragment_GeneratedInjector;
import ua.wellarix.ui.main.profile.edit.EditProfileFragment_GeneratedInjector;
import ua.wellarix.ui.main.profile.subscription.SubscriptionListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.profile.support.SupportFragment_GeneratedInjector;
import ua.wellarix.ui.main.search.lister.SearchListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.search.pager.SearchPagerFragment_GeneratedInjector;
import ua.wellarix.ui.main.userbooks.lister.purchased.PurchasedBooksListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.userbooks.lister.readinglist.UserBooksListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.userbooks.lister.wishlist.UserWishlistBooksListerFragment_GeneratedInjector;
import ua.wellarix.ui.main.userbooks.notice.PurchasedBooksNoticeFragment_GeneratedInjector;
import ua.wellarix.ui.main.userbooks.pager.readinglist.UserBooksPagerFragment_GeneratedInjector;

/**
 * A collection of components used by Hilt.
 */
public final class WellarixApplication_HiltComponents {
  /**
   * The private constructor stops instances from being made, since the class only groups the
   * nested modules and components.
   */
  private WellarixApplication_HiltComponents() {
  }

  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        WellarixApplication_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  /**
   * ActivityC includes this module, so each FragmentC is created as a child of an activity's
   * component and can use its bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  @DisableInstallInCheck
  public interface FragmentCBuilderModule {
    /**
     * ActivityC returns this builder through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint when a fragment needs its
     * component.
     */
    @Binds
    FragmentComponentBuilder bind(WellarixApplication_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * ActivityC includes this module alongside FragmentCBuilderModule, which makes ViewC and
   * FragmentC siblings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  @DisableInstallInCheck
  public interface ViewCBuilderModule {
    /**
     * ActivityC serves this builder through ViewComponentManager.ViewComponentBuilderEntryPoint,
     * so ViewC is built from activity-level bindings alone.
     */
    @Binds
    ViewComponentBuilder bind(WellarixApplication_HiltComponents.ViewC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module, not ActivityC, so a ViewModelC hangs off the retained
   * component and cannot see activity-level or fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  @DisableInstallInCheck
  public interface ViewModelCBuilderModule {
    /**
     * ActivityC is a child of ActivityRetainedC, so it inherits this binding and exposes it
     * through HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint for building view model
     * components.
     */
    @Binds
    ViewModelComponentBuilder bind(WellarixApplication_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * ActivityRetainedC includes this module, which makes each ActivityC a child of a retained
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  @DisableInstallInCheck
  public interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this builder through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(WellarixApplication_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * SingletonC includes this module, which makes ActivityRetainedC a direct child of the root
   * component.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedCBuilderModule {
    /**
     * SingletonC exposes this builder through its
     * HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
     * interface.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(
        WellarixApplication_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * SingletonC includes this module, so ServiceC is a direct child of the root and a sibling of
   * ActivityRetainedC.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  @DisableInstallInCheck
  public interface ServiceCBuilderModule {
    /**
     * SingletonC exposes this builder through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Binds
    ServiceComponentBuilder bind(WellarixApplication_HiltComponents.ServiceC.Builder builder);
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * The builder is empty because all its build methods come from
     * ViewWithFragmentComponentBuilder, the type ViewWithFragmentCBuilderModule binds it to.
     */
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          PresenterModule.class,
          ViewWithFragmentCBuilderModule.class
      }
  )
  @FragmentScoped
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent,
      SignInFragment_GeneratedInjector, SignUpFragment_GeneratedInjector,
      VerificationFragment_GeneratedInjector, BookmarkListerFragment_GeneratedInjector,
      NoteListerFragment_GeneratedInjector, NotificationListerFragment_GeneratedInjector,
      PlayerFragment_GeneratedInjector, PromoCodeAuthFragment_GeneratedInjector,
      PromoCodeFragment_GeneratedInjector, GooglePurchaseFragment_GeneratedInjector,
      InfoFragment_GeneratedInjector, ContentFragment_GeneratedInjector,
      ReaderFragment_GeneratedInjector, SettingsFragment_GeneratedInjector,
      FontFragment_GeneratedInjector, ReviewDetailedFragment_GeneratedInjector,
      ReviewListerFragment_GeneratedInjector, ReviewUpdateFragment_GeneratedInjector,
      WebFragment_GeneratedInjector, CategoryListerFragment_GeneratedInjector,
      CategoryPagerFragment_GeneratedInjector, DetailedFragment_GeneratedInjector,
      LibraryAccessFragment_GeneratedInjector, CategoriesFragment_GeneratedInjector,
      LibraryListerFragment_GeneratedInjector, MultipleLibrariesListerFragment_GeneratedInjector,
      LibraryPagerFragment_GeneratedInjector, PopularFilterFragment_GeneratedInjector,
      PopularFragment_GeneratedInjector, ProfileFragment_GeneratedInjector,
      EditProfileFragment_GeneratedInjector, SubscriptionListerFragment_GeneratedInjector,
      SupportFragment_GeneratedInjector, SearchListerFragment_GeneratedInjector,
      SearchPagerFragment_GeneratedInjector, PurchasedBooksListerFragment_GeneratedInjector,
      UserBooksListerFragment_GeneratedInjector,
      UserWishlistBooksListerFragment_GeneratedInjector,
      PurchasedBooksNoticeFragment_GeneratedInjector, UserBooksPagerFragment_GeneratedInjector {
    // Like the other builders, it declares nothing and inherits its methods from the library
    // builder type.
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * It has no modules, so a ViewC sees only bindings from ActivityC and its ancestors.
   * PresenterModule bindings are out of reach because FragmentC is a sibling, not a parent.
   */
  @Subcomponent
  @ViewScoped
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {
    }
  }

  @Subcomponent(
      modules = HiltWrapper_HiltViewModelFactory_ViewModelModule.class
  )
  @ViewModelScoped
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Its modules add the activity bindings, the default view model factory bindings and the builder
   * modules for its two children. The entry points let library code obtain those builders and
   * factories from an activity's component. MainActivity_GeneratedInjector is the one activity
   * injector listed, so MainActivity is the activity this component injects.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityC implements ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent,
      MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {
    }
  }

  @Subcomponent(
      modules = {
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects WellarixFirebaseMessagingService and PlayerService. It has no modules of its own, so
   * these services see only singleton-level bindings and their own scope.
   */
  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent,
      WellarixFirebaseMessagingService_GeneratedInjector, PlayerService_GeneratedInjector {
    /**
     * This builder is reached through the ServiceComponentBuilder binding in
     * ServiceCBuilderModule.
     */
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          DeletionWorker_HiltModule.class,
          DownloadWorker_HiltModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          InteractorModule.class,
          NetworkModule.class,
          NoteHelpfulWorker_HiltModule.class,
          OthersModule.class,
          PersistenceModule.class,
          RepositoryModule.class,
          ReviewHelpfulWorker_HiltModule.class,
          ReviewNotHelpfulWorker_HiltModule.class,
          SynchronizationWorker_HiltModule.class,
          WishlistWorker_HiltModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent, WellarixApplication_GeneratedInjector {
  }
}
