/*
 * Assigns LoginPresenter's collaborators through one static method per dependency. These cover
 * authentication, customer account use cases, the secure user info cache, tagging, analytics,
 * favourites, Firebase authentication, the Facebook and Google login wrappers and the network
 * check. Each method writes one field directly, so those fields must be visible in this package.
 * No method checks its argument for null or depends on another method having run first.
 */
package com.brivivel.sydera.views.account.signin;

import com.google.firebase.auth.FirebaseAuth;
import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.favourites.FavouritesManager;
import com.brivivel.sydera.logic.usecase.authetntication.AuthenticationUserUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.CheckSocialCustomerExistsUseCase;
import com.brivivel.sydera.logic.usecase.customeraccount.SaveCustomerDetailsUseCase;
import com.brivivel.sydera.logic.usecase.network.GetCurrentNetworkConnectionUseCase;

import dagger.MembersInjector;

/**
 * Has no state and only static methods, so the injection calls need no instance of this class.
 */
public final class LoginPresenter_MembersInjector {
  public static void injectAuthenticationManager(LoginPresenter instance,
      AuthenticationManager authenticationManager) {
    // Overwrites any earlier value; calling the same method twice leaves the last argument in
    // place.
    instance.authenticationManager = authenticationManager;
  }

  public static void injectCustomerAccountManager(LoginPresenter instance,
      CustomerAccountManager customerAccountManager) {
    instance.customerAccountManager = customerAccountManager;
  }

  public static void injectAuthenticationUserUseCase(LoginPresenter instance,
      AuthenticationUserUseCase authenticationUserUseCase) {
    instance.authenticationUserUseCase = authenticationUserUseCase;
  }

  public static void injectCheckSocialCustomerExistsUseCase(LoginPresenter instance,
      CheckSocialCustomerExistsUseCase checkSocialCustomerExistsUseCase) {
    instance.checkSocialCustomerExistsUseCase = checkSocialCustomerExistsUseCase;
  }

  public static void injectSaveCustomerDetailsUseCase(LoginPresenter instance,
      SaveCustomerDetailsUseCase saveCustomerDetailsUseCase) {
    instance.saveCustomerDetailsUseCase = saveCustomerDetailsUseCase;
  }

  public static void injectSecureUserInfoManager(LoginPresenter instance,
      SecureUserInfoManager secureUserInfoManager) {
    instance.secureUserInfoManager = secureUserInfoManager;
  }

  public static void injectBrivivelTagManager(LoginPresenter instance,
      BrivivelTagManager brivivelTagManager) {
    instance.brivivelTagManager = brivivelTagManager;
  }

  public static void injectFavouritesManager(LoginPresenter instance,
      FavouritesManager favouritesManager) {
    instance.favouritesManager = favouritesManager;
  }

  public static void injectAnalyticsAppsFlyerManager(LoginPresenter instance,
      AnalyticsAppsFlyerManager analyticsAppsFlyerManager) {
    instance.analyticsAppsFlyerManager = analyticsAppsFlyerManager;
  }

  public static void injectFirebaseAuth(LoginPresenter instance, FirebaseAuth firebaseAuth) {
    instance.firebaseAuth = firebaseAuth;
  }

  /**
   * Takes the FacebookLoginManager wrapper, not the SDK LoginManager that
   * CreateSocialAccountPresenter receives.
   */
  public static void injectFacebookLoginManager(LoginPresenter instance,
      FacebookLoginManager facebookLoginManager) {
    instance.facebookLoginManager = facebookLoginManager;
  }

  /**
   * Likewise takes the GoogleLoginManager wrapper rather than a bare GoogleSignInClient.
   */
  public static void injectGoogleLoginManager(LoginPresenter instance,
      GoogleLoginManager googleLoginManager) {
    instance.googleLoginManager = googleLoginManager;
  }

  public static void injectGetCurrentNetworkConnectionUseCase(LoginPresenter instance,
      GetCurrentNetworkConnectionUseCase getCurrentNetworkConnectionUseCase) {
    instance.getCurrentNetworkConnectionUseCase = getCurrentNetworkConnectionUseCase;
  }
}
