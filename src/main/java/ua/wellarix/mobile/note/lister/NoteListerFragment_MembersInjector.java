/*
 * Fills the presenter field of a NoteListerFragment from a stored Provider. create and the
 * constructor only keep the provider. On each call, injectMembers asks the provider for a
 * presenter and passes it to injectPresenter. injectPresenter writes the field directly, so the
 * field needs at least package access.
 */
package ua.wellarix.mobile.note.lister;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NoteListerFragment_MembersInjector implements MembersInjector<NoteListerFragment> {
  private final Provider<NoteListerPresenter> presenterProvider;

  public NoteListerFragment_MembersInjector(Provider<NoteListerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoteListerFragment> create(
      Provider<NoteListerPresenter> presenterProvider) {
    return new NoteListerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NoteListerFragment instance) {
    // The provider is queried again on every injection; whether the same presenter comes back
    // depends on how that provider is scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.note.lister.NoteListerFragment.presenter")
  public static void injectPresenter(NoteListerFragment instance, NoteListerPresenter presenter) {
    instance.presenter = presenter;
  }
}
