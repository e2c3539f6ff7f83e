package com.brivivel.sydera.views.account.signin;

import com.google.android.gms.auth.api.signin.b_2;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds GoogleLoginManager from the b_2 client handed out by provider, creating a new one on
 * every get().
 */
public final class GoogleLoginManager_Factory implements Factory {
  private Provider provider;

  public static GoogleLoginManager newInstance(b_2 googleSignInClient) {
    return new GoogleLoginManager(googleSignInClient);
  }

  @Override
  public GoogleLoginManager get() {
    // The cast assumes provider yields a b_2; any other type fails here with ClassCastException.
    return newInstance((b_2) provider.get());
  }
}
