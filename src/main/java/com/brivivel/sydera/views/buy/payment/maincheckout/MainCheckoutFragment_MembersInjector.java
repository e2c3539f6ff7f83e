/*
 * Static helpers that each write one dependency straight into a package-visible field of a
 * MainCheckoutFragment. They do no checking, so a null argument leaves that field null. The calls
 * are independent of each other, so their order does not change the result.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.logic.TakePaymentRepository;

import dagger.MembersInjector;

import java.util.List;

public final class MainCheckoutFragment_MembersInjector {
    public static void injectFirebaseAnalyticsCache(MainCheckoutFragment instance, FirebaseAnalyticsCachePrefs prefs) {
        instance.firebaseAnalyticsCache = prefs;
    }

    /**
     * The list is a raw List, so the element type is not checked when it is assigned.
     */
    public static void injectGoogleBaseAllowedPaymentMethods(MainCheckoutFragment instance, List googleBaseAllowedPaymentMethods) {
        instance.googleBaseAllowedPaymentMethods = googleBaseAllowedPaymentMethods;
    }

    public static void injectSecureUserInfoManager(MainCheckoutFragment instance, SecureUserInfoManager secureManager) {
        instance.secureUserInfoManager = secureManager;
    }

    public static void injectTakePaymentRepository(MainCheckoutFragment instance, TakePaymentRepository takePaymentRepository) {
        instance.takePaymentRepository = takePaymentRepository;
    }
}
