/*
 * Supplies GoogleSignInOptions built from the SCApplication by
 * AppModules.Companion.provideGoogleSignInOptions. get resolves the application on each call and
 * delegates to the static provide method, which also serves callers that already hold the
 * application.
 */
package com.brivivel.sydera.dagger.modules;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.brivivel.sydera.SCApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModules_Companion_ProvideGoogleSignInOptionsFactory implements Factory<GoogleSignInOptions> {
  private final Provider<SCApplication> applicationProvider;

  private AppModules_Companion_ProvideGoogleSignInOptionsFactory(
      Provider<SCApplication> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static AppModules_Companion_ProvideGoogleSignInOptionsFactory create(
      Provider<SCApplication> applicationProvider) {
    return new AppModules_Companion_ProvideGoogleSignInOptionsFactory(applicationProvider);
  }

  public static GoogleSignInOptions provideGoogleSignInOptions(SCApplication application) {
    // A null result from the module method is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AppModules.Companion.provideGoogleSignInOptions(application));
  }

  @Override
  public GoogleSignInOptions get() {
    // Runs the module method anew each time and keeps no copy of the options.
    return provideGoogleSignInOptions(applicationProvider.get());
  }
}
