/*
 * Supplies a GoogleSignInClient by combining the SCApplication and the GoogleSignInOptions from
 * their providers through AppModules.Companion.provideGoogleSignInClient. get resolves both inputs
 * and runs the module method on every call. The static provide method can also be called directly
 * with ready values and applies the same null check.
 */
package com.brivivel.sydera.dagger.modules;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideGoogleSignInClientFactory implements Factory<GoogleSignInClient> {
  private final Provider<SCApplication> applicationProvider;

  private final Provider<GoogleSignInOptions> googleSignInOptionsProvider;

  private AppModules_Companion_ProvideGoogleSignInClientFactory(
      Provider<SCApplication> applicationProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    this.applicationProvider = applicationProvider;
    this.googleSignInOptionsProvider = googleSignInOptionsProvider;
  }

  public static AppModules_Companion_ProvideGoogleSignInClientFactory create(
      Provider<SCApplication> applicationProvider,
      Provider<GoogleSignInOptions> googleSignInOptionsProvider) {
    return new AppModules_Companion_ProvideGoogleSignInClientFactory(applicationProvider, googleSignInOptionsProvider);
  }

  public static GoogleSignInClient provideGoogleSignInClient(SCApplication application,
      GoogleSignInOptions googleSignInOptions) {
    // Throws a NullPointerException if the module method returns null, instead of passing null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideGoogleSignInClient(application, googleSignInOptions));
  }

  @Override
  public GoogleSignInClient get() {
    // Arguments resolve in order, application first and options second, so a failure in the
    // application provider stops the call before the options are requested.
    return provideGoogleSignInClient(applicationProvider.get(), googleSignInOptionsProvider.get());
  }
}
