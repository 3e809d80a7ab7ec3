/*
 * Fills a SignUpFragment's presenter and smsRetriever fields from two Dagger providers.
 * injectMembers asks each provider for a value and writes it through the static helpers, presenter
 * first and then smsRetriever. The static helpers can also be called directly with values that are
 * already built.
 */
package ua.wellarix.mobile.auth.signup;

import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> presenterProvider;

  private final Provider<SmsRetrieverClient> smsRetrieverProvider;

  public SignUpFragment_MembersInjector(Provider<SignUpPresenter> presenterProvider,
      Provider<SmsRetrieverClient> smsRetrieverProvider) {
    this.presenterProvider = presenterProvider;
    this.smsRetrieverProvider = smsRetrieverProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpPresenter> presenterProvider,
      Provider<SmsRetrieverClient> smsRetrieverProvider) {
    return new SignUpFragment_MembersInjector(presenterProvider, smsRetrieverProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Each injection asks the provider anew, so whether the fragment gets a shared or a fresh
    // presenter depends on how the provider is scoped, not on this class.
    injectPresenter(instance, presenterProvider.get());
    injectSmsRetriever(instance, smsRetrieverProvider.get());
  }

  @InjectedFieldSignature("ua.wellarix.mobile.auth.signup.SignUpFragment.presenter")
  public static void injectPresenter(SignUpFragment instance, SignUpPresenter presenter) {
    // The field is written directly, so presenter and smsRetriever must stay visible to this
    // package.
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("ua.wellarix.mobile.auth.signup.SignUpFragment.smsRetriever")
  public static void injectSmsRetriever(SignUpFragment instance, SmsRetrieverClient smsRetriever) {
    instance.smsRetriever = smsRetriever;
  }
}
