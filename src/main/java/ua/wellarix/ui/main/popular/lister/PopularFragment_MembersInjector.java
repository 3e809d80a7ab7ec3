/*
 * Fills a PopularFragment's reviewManager and presenter fields from two Dagger providers. On every
 * call, injectMembers fetches from both providers and sets the review manager before the
 * presenter. The static setters let generated code assign either field on its own.
 */
package ua.wellarix.ui.main.popular.lister;

import com.google.android.play.core.review.ReviewManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class PopularFragment_MembersInjector implements MembersInjector<PopularFragment> {
  private final Provider<PopularPresenter> presenterProvider;

  private final Provider<ReviewManager> reviewManagerProvider;

  /**
   * The review manager provider comes first, matching the order in which injectMembers assigns the
   * two fields.
   */
  public PopularFragment_MembersInjector(Provider<ReviewManager> reviewManagerProvider,
      Provider<PopularPresenter> presenterProvider) {
    super();
    this.reviewManagerProvider = reviewManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override  // dagger.MembersInjector
  public void injectMembers(PopularFragment instance) {
    PopularFragment_MembersInjector.injectReviewManager(instance, reviewManagerProvider.get());
    PopularFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }

  public static MembersInjector<PopularFragment> create(Provider<ReviewManager> reviewManagerProvider,
      Provider<PopularPresenter> presenterProvider) {
    return new PopularFragment_MembersInjector(reviewManagerProvider, presenterProvider);
  }

  /**
   * This is a plain field write, so the field needs at least package access. The annotation names
   * the field that Dagger targets.
   */
  @InjectedFieldSignature(value="ua.wellarix.ui.main.popular.lister.PopularFragment.presenter")
  public static void injectPresenter(PopularFragment instance, PopularPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature(value="ua.wellarix.ui.main.popular.lister.PopularFragment.reviewManager")
  public static void injectReviewManager(PopularFragment instance, ReviewManager reviewManager) {
    instance.reviewManager = reviewManager;
  }
}
