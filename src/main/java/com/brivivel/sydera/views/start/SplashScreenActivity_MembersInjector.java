/*
 * Supplies SplashScreenActivity with its seven collaborators. An instance keeps one javax.inject
 * Provider per collaborator, while the static inject methods each write one ready-made object
 * straight into the matching field of a given activity. These static methods need no injector
 * instance and never call the stored providers, so a caller can set the fields one at a time, in
 * any order.
 */
package com.brivivel.sydera.views.start;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.logic.SecureApiServiceRepository;
import com.brivivel.sydera.model.preferences.UIPrefs;

import javax.inject.Provider;

public final class SplashScreenActivity_MembersInjector {
    private final Provider<AuthenticationManager> authenticationManagerProvider;
    private final Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider;
    private final Provider<SecureUserInfoManager> secureUserInfoManagerProvider;
    private final Provider<CustomerAccountManager> customerAccountManagerProvider;
    private final Provider<RatingManager> ratingManagerProvider;
    private final Provider<UIPrefs> uiPrefsProvider;
    private final Provider<PermissionsManager> permissionsManagerProvider;

    /**
     * Stores the seven providers exactly as given, with no null check; get() is not called here,
     * so building the injector creates no collaborator.
     */
    public SplashScreenActivity_MembersInjector(
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<SecureApiServiceRepository> secureApiServiceRepositoryProvider,
            Provider<SecureUserInfoManager> secureUserInfoManagerProvider,
            Provider<CustomerAccountManager> customerAccountManagerProvider,
            Provider<RatingManager> ratingManagerProvider,
            Provider<UIPrefs> uiPrefsProvider,
            Provider<PermissionsManager> permissionsManagerProvider
    ) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.secureApiServiceRepositoryProvider = secureApiServiceRepositoryProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.customerAccountManagerProvider = customerAccountManagerProvider;
        this.ratingManagerProvider = ratingManagerProvider;
        this.uiPrefsProvider = uiPrefsProvider;
        this.permissionsManagerProvider = permissionsManagerProvider;
    }

    /**
     * Assigns the field directly, so SplashScreenActivity must keep it non-private and in this
     * package; a later call overwrites the earlier value, and a null argument is stored as is.
     */
    public static void injectAuthenticationManager(
            SplashScreenActivity instance, AuthenticationManager authenticationManager
    ) {
        instance.authenticationManager = authenticationManager;
    }

    /**
     * Works the same way as injectAuthenticationManager; the activity's field must be declared as
     * CustomerAccountManager or a supertype of it for the assignment to compile.
     */
    public static void injectCustomerAccountManager(
            SplashScreenActivity instance, CustomerAccountManager customerAccountManager
    ) {
        instance.customerAccountManager = customerAccountManager;
    }

    public static void injectPermissionsManager(
            SplashScreenActivity instance, PermissionsManager permissionsManager
    ) {
        instance.permissionsManager = permissionsManager;
    }

    public static void injectRatingManager(SplashScreenActivity instance, RatingManager ratingManager) {
        instance.ratingManager = ratingManager;
    }

    public static void injectSecureApiServiceRepository(
            SplashScreenActivity instance, SecureApiServiceRepository secureApiServiceRepository
    ) {
        // Nothing here checks whether the repository was set before, so repeated injection
        // silently replaces the reference the activity already holds.
        instance.secureApiServiceRepository = secureApiServiceRepository;
    }

    public static void injectSecureUserInfoManager(
            SplashScreenActivity instance, SecureUserInfoManager secureUserInfoManager
    ) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }

    /**
     * The last of the seven setters, which together cover one activity field for each stored
     * provider.
     */
    public static void injectUiPrefs(SplashScreenActivity instance, UIPrefs uiPrefs) {
        instance.uiPrefs = uiPrefs;
    }
}
