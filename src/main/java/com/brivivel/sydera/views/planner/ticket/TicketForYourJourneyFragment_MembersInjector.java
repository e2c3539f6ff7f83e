/*
 * Provides four static setters that each place one dependency into a TicketForYourJourneyFragment
 * field. The dependencies are a JourneyDetailsHelper, Firebase analytics cache preferences, a
 * RatingManager and a SecureUserInfoManager. Every setter is a plain assignment with no null
 * check. The calls can therefore run in any order, and repeating one replaces the earlier value.
 */
package com.brivivel.sydera.views.planner.ticket;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.logic.RatingManager;
import com.brivivel.sydera.views.planner.details.JourneyDetailsHelper;

import dagger.MembersInjector;

public final class TicketForYourJourneyFragment_MembersInjector {

    /**
     * Writes to the field detailsHelper, whose name differs from the JourneyDetailsHelper in the
     * method name.
     */
    public static void injectJourneyDetailsHelper(
            TicketForYourJourneyFragment instance, JourneyDetailsHelper journeyDetailsHelper) {
        instance.detailsHelper = journeyDetailsHelper;
    }

    /**
     * The parameter and field are both named firebaseAnalyticsCache, shorter than the
     * FirebaseAnalyticsCachePrefs type they hold.
     */
    public static void injectFirebaseAnalyticsCachePrefs(
            TicketForYourJourneyFragment instance,
            FirebaseAnalyticsCachePrefs firebaseAnalyticsCache) {
        instance.firebaseAnalyticsCache = firebaseAnalyticsCache;
    }

    public static void injectRatingManager(
            TicketForYourJourneyFragment instance, RatingManager ratingManager) {
        instance.ratingManager = ratingManager;
    }

    public static void injectSecureUserInfoManager(
            TicketForYourJourneyFragment instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }
}
