/*
 * Carries seven raw providers for a SplashScreenPresenter and exposes one static setter per
 * presenter field, each writing its argument straight into that field. No setter reads another
 * field, so they can run in any order. A caller fills a presenter that already exists by calling
 * each one.
 */
package com.brivivel.sydera.views.start;

import javax.inject.Provider;

import dependency.PresenterDependency;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.model.preferences.UIPrefs;

public final class SplashScreenPresenter_MembersInjector {
    private final Provider authenticationManagerProvider;
    private final Provider customerAccountManagerProvider;
    private final Provider presenterDependencyProvider;
    private final Provider ratingManagerProvider;
    private final Provider secureApiServiceRepositoryProvider;
    private final Provider secureUserInfoManagerProvider;
    private final Provider uiPrefsProvider;

    /**
     * The argument order differs from the field declaration order: authentication manager, secure
     * API repository, secure user info manager, customer account manager, rating manager, UI
     * prefs, and last the presenter dependency. All seven share the raw Provider type, so swapping
     * two arguments still compiles and puts a provider in the wrong slot.
     */
    public SplashScreenPresenter_MembersInjector(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
        this.authenticationManagerProvider = provider;
        this.secureApiServiceRepositoryProvider = provider2;
        this.secureUserInfoManagerProvider = provider3;
        this.customerAccountManagerProvider = provider4;
        this.ratingManagerProvider = provider5;
        this.uiPrefsProvider = provider6;
        this.presenterDependencyProvider = provider7;
    }

    /**
     * Assigns without checks, so a null stays null and a repeat call replaces the old value. The
     * presenter field must be reachable from this package.
     */
    public static void injectAuthenticationManager(SplashScreenPresenter splashScreenPresenter, AuthenticationManager authenticationManager) {
        splashScreenPresenter.authenticationManager = authenticationManager;
    }

    public static void injectCustomerAccountManager(SplashScreenPresenter splashScreenPresenter, CustomerAccountManager customerAccountManager) {
        splashScreenPresenter.customerAccountManager = customerAccountManager;
    }

    public static void injectPresenterDependency(SplashScreenPresenter splashScreenPresenter, PresenterDependency presenterDependency) {
        splashScreenPresenter.presenterDependency = presenterDependency;
    }

    public static void injectRatingManager(SplashScreenPresenter splashScreenPresenter, RatingManager ratingManager) {
        splashScreenPresenter.ratingManager = ratingManager;
    }

    public static void injectSecureApiServiceRepository(SplashScreenPresenter splashScreenPresenter, SecureApiServiceRepository secureApiServiceRepository) {
        splashScreenPresenter.secureApiServiceRepository = secureApiServiceRepository;
    }

    public static void injectSecureUserInfoManager(SplashScreenPresenter splashScreenPresenter, SecureUserInfoManager secureUserInfoManager) {
        splashScreenPresenter.secureUserInfoManager = secureUserInfoManager;
    }

    /**
     * This is the same direct write as the other setters, and nothing here validates or returns
     * the value.
     */
    public static void injectUIPrefs(SplashScreenPresenter splashScreenPresenter, UIPrefs uIPrefs) {
        splashScreenPresenter.uiPrefs = uIPrefs;
    }
}
