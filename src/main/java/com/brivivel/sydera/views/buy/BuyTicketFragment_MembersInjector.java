/*
 * Holds twelve providers given to its constructor, and has static methods that write an
 * authentication manager, a location manager and a secure user info manager into a
 * BuyTicketFragment's fields. The static methods take the values as arguments and assign them
 * directly, so they need no injector instance and do not touch the stored providers.
 */
package com.brivivel.sydera.views.buy;

import javax.inject.Provider;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.location.MyLocationManager;

public final class BuyTicketFragment_MembersInjector {
    private final Provider authenticationManagerProvider;
    private final Provider fragmentProviderD;
    private final Provider fragmentProviderE;
    private final Provider fragmentProviderF;
    private final Provider fragmentProviderG;
    private final Provider fragmentProviderH;
    private final Provider fragmentProviderI;
    private final Provider fragmentProviderJ;
    private final Provider fragmentProviderK;
    private final Provider fragmentProviderL;
    private final Provider locationManagerProvider;
    private final Provider secureUserInfoManagerProvider;

    /**
     * Parameters come in a different order from the field declarations: authentication, location
     * and secure user info first, then D through L. All are raw Provider types, so swapping two
     * arguments still compiles and assigns the wrong provider.
     */
    public BuyTicketFragment_MembersInjector(Provider authenticationManagerProvider, Provider locationManagerProvider, Provider secureUserInfoManagerProvider, Provider fragmentProviderD, Provider fragmentProviderE, Provider fragmentProviderF, Provider fragmentProviderG, Provider fragmentProviderH, Provider fragmentProviderI, Provider fragmentProviderJ, Provider fragmentProviderK, Provider fragmentProviderL) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.locationManagerProvider = locationManagerProvider;
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.fragmentProviderD = fragmentProviderD;
        this.fragmentProviderE = fragmentProviderE;
        this.fragmentProviderF = fragmentProviderF;
        this.fragmentProviderG = fragmentProviderG;
        this.fragmentProviderH = fragmentProviderH;
        this.fragmentProviderI = fragmentProviderI;
        this.fragmentProviderJ = fragmentProviderJ;
        this.fragmentProviderK = fragmentProviderK;
        this.fragmentProviderL = fragmentProviderL;
    }

    public static void injectAuthenticationManager(BuyTicketFragment instance, AuthenticationManager authenticationManager) {
        // Assigns the field directly, so the fragment's field must be visible from this package.
        instance.authenticationManager = authenticationManager;
    }

    public static void injectLocationManager(BuyTicketFragment instance, MyLocationManager locationManager) {
        // The target field is named myLocationManager, not locationManager, so renaming it on the
        // fragment must be matched here.
        instance.myLocationManager = locationManager;
    }

    public static void injectSecureUserInfoManager(BuyTicketFragment instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }
}
