/*
 * Produces a GoogleSignInClient from the SCApplication and a GoogleSignInOptions, delegating to
 * AppModules.provideGoogleSignInClient. The options type is the one the GoogleSignInOptions
 * factory yields, so a request for a client also pulls a value of that type from its provider.
 * Both providers are stored by the constructor and resolved only in get().
 */
package com.brivivel.sydera.dagger.modules;

import javax.inject.Provider;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModules_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<SCApplication> applicationProvider;

  private final Provider<GoogleSignInOptions> googleSignInOptionsProvider;

  @Override
  public GoogleSignInClient get() {
    // Java evaluates arguments left to right, so the application is fetched before the options.
    return provideGoogleSignInClient(applicationProvider.get(), googleSignInOptionsProvider.get());
  }

  public AppModules_ProvideGoogleSignInClientFactory(Provider<SCApplication> applicationProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.googleSignInOptionsProvider = googleSignInOptionsProvider;
  }

  public static AppModules_ProvideGoogleSignInClientFactory create(
      Provider<SCApplication> applicationProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    return new AppModules_ProvideGoogleSignInClientFactory(applicationProvider, googleSignInOptionsProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(SCApplication application,
      GoogleSignInOptions googleSignInOptions) {
    // Rejects a null client with NullPointerException.
    return Preconditions.checkNotNull(AppModules.provideGoogleSignInClient(application, googleSignInOptions));
  }
}
