/*
 * Supplies a FacebookLoginManager by wrapping the LoginManager taken from provider; get() builds a
 * fresh wrapper on every call, while newInstance lets callers pass the LoginManager directly.
 */
package com.brivivel.sydera.views.account.signin;

import com.facebook.login.LoginManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FacebookLoginManager_Factory implements Factory {
  private Provider provider;

  public FacebookLoginManager_Factory(Provider provider) {
    this.provider = provider;
  }

  public static FacebookLoginManager newInstance(LoginManager facebookLoginManager) {
    return new FacebookLoginManager(facebookLoginManager);
  }

  @Override
  public FacebookLoginManager get() {
    return newInstance((LoginManager) provider.get());
  }
}
