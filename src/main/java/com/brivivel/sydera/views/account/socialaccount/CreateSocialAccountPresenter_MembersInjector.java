/*
 * Sets CreateSocialAccountPresenter's dependencies, one field per static method. These cover
 * authentication, the secure user info cache, tagging, analytics, Firebase authentication, and the
 * Google and Facebook sign-in objects. Each call only writes its field, with no null check and no
 * required order.
 */
package com.brivivel.sydera.views.account.socialaccount;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.BrivivelTagManager;

import dagger.MembersInjector;

/**
 * Holds no state, so every injection method works without an instance.
 */
public final class CreateSocialAccountPresenter_MembersInjector {
  public static void injectAuthenticationManager(CreateSocialAccountPresenter instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectSecureUserInfoManager(CreateSocialAccountPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectBrivivelTagManager(CreateSocialAccountPresenter instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }

  public static void injectAnalyticsAppsFlyerManager(CreateSocialAccountPresenter instance,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
    instance.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
  }

  public static void injectFirebaseAuth(CreateSocialAccountPresenter instance,
      FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }

  /**
   * Google sign-in takes the raw GoogleSignInClient client here, not GoogleLoginManager as in LoginPresenter.
   */
  public static void injectGoogleSignInClient(CreateSocialAccountPresenter instance,
      com.google.android.gms.auth.api.signin.GoogleSignInClient googleSignInClient) {
    instance.googleSignInClient = googleSignInClient;
  }

  /**
   * Despite the field name facebookLoginManager, the SDK LoginManager is stored as passed in,
   * without the FacebookLoginManager wrapper that LoginPresenter gets.
   */
  public static void injectLoginManager(CreateSocialAccountPresenter instance,
      LoginManager loginManager) {
    instance.facebookLoginManager = loginManager;
  }
}
