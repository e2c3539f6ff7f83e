package com.brivivel.sydera.views.account.signin;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GoogleLoginManager from the GoogleSignInClient client handed out by provider, creating a new one on
 * every get().
 */
public final class GoogleLoginManager_Factory implements Factory {
  private Provider provider;

  public GoogleLoginManager_Factory(Provider provider) {
    this.provider = provider;
  }

  public static GoogleLoginManager newInstance(GoogleSignInClient googleSignInClient) {
    return new GoogleLoginManager(googleSignInClient);
  }

  @Override
  public GoogleLoginManager get() {
    // The cast assumes provider yields a GoogleSignInClient; any other type fails here with ClassCastException.
    return newInstance((GoogleSignInClient) provider.get());
  }
}
