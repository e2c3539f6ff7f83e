package com.brivivel.sydera.views.buy;

import Z5.a_2;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.location.MyLocationManager;

public final class BuyTicketFragment_MembersInjector {
    /**
     * The twelve providers are only stored by the constructor and never read in this class.
     */
    private final a_2 authenticationManagerProvider;
    private final a_2 fragmentProviderD;
    private final a_2 fragmentProviderE;
    private final a_2 fragmentProviderF;
    private final a_2 fragmentProviderG;
    private final a_2 fragmentProviderH;
    private final a_2 fragmentProviderI;
    private final a_2 fragmentProviderJ;
    private final a_2 fragmentProviderK;
    private final a_2 fragmentProviderL;
    private final a_2 locationManagerProvider;
    private final a_2 secureUserInfoManagerProvider;

    /**
     * Parameter order is authentication, location, secure user info, then the nine extra
     * providers; only the first three have matching inject methods here.
     */
    public BuyTicketFragment_MembersInjector(a_2 authenticationManagerProvider, a_2 locationManagerProvider, a_2 secureUserInfoManagerProvider, a_2 fragmentProviderD, a_2 fragmentProviderE, a_2 fragmentProviderF, a_2 fragmentProviderG, a_2 fragmentProviderH, a_2 fragmentProviderI, a_2 fragmentProviderJ, a_2 fragmentProviderK, a_2 fragmentProviderL) {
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

    /**
     * These static setters write straight into the fragment's fields, so each field must stay
     * non-private within this package.
     */
    public static void injectAuthenticationManager(BuyTicketFragment instance, AuthenticationManager authenticationManager) {
        instance.authenticationManager = authenticationManager;
    }

    /**
     * The parameter is named locationManager but the target field is myLocationManager; renaming
     * either side breaks this assignment.
     */
    public static void injectLocationManager(BuyTicketFragment instance, MyLocationManager locationManager) {
        instance.myLocationManager = locationManager;
    }

    public static void injectSecureUserInfoManager(BuyTicketFragment instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }
}
