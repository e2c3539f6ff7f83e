/*
 * Static setters that give TabActivity its eleven dependencies. They cover authentication and
 * server time, feature flags, customer account and UI preferences, NFC, permissions, notification
 * auditing, navigation destination mapping and in-app review. Each method writes one field of the
 * activity directly, with no null check, and reads no other field. The calls can therefore run in
 * any order, and a null argument simply leaves that field null.
 */
package com.brivivel.sydera.views.home;

import com.brivivel.core.model.preferences.CustomerAccountPrefs;
import com.brivivel.core.permissions.PermissionsManager;
import com.brivivel.sydera.logic.AppNfcManager;
import com.brivivel.sydera.logic.AuthenticationManager;
import com.brivivel.sydera.logic.NotificationAuditEventManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.review.ReviewManager;
import com.brivivel.sydera.logic.usecase.authetntication.GetServerTimeSingleUseCase;
import com.brivivel.sydera.logic.usecase.review.ShowAppReviewUseCase;
import com.brivivel.sydera.model.preferences.UIPrefs;
import com.brivivel.sydera.navigation.NavDestinationMapper;

import dagger.MembersInjector;

public final class TabActivity_MembersInjector {
    /**
     * Review is split over two fields, this use case and a ReviewManager further down, each set by
     * its own call.
     */
    public static void injectShowAppReviewUseCase(TabActivity tabActivity, ShowAppReviewUseCase showAppReviewUseCase) {
        tabActivity.showAppReviewUseCase = showAppReviewUseCase;
    }

    public static void injectAuthenticationManager(TabActivity tabActivity, AuthenticationManager authenticationManager) {
        tabActivity.authenticationManager = authenticationManager;
    }

    public static void injectCustomerAccountPrefs(TabActivity tabActivity, CustomerAccountPrefs customerAccountPrefs) {
        tabActivity.customerAccountPrefs = customerAccountPrefs;
    }

    public static void injectFeatureFlagManager(TabActivity tabActivity, FeatureFlagManager featureFlagManager) {
        tabActivity.featureFlagManager = featureFlagManager;
    }

    /**
     * Only stores the use case object; nothing here calls it, so no server request happens during
     * injection.
     */
    public static void injectGetServerTimeSingleUseCase(TabActivity tabActivity, GetServerTimeSingleUseCase getServerTimeSingleUseCase) {
        tabActivity.getServerTimeSingleUseCase = getServerTimeSingleUseCase;
    }

    public static void injectNavDestinationMapper(TabActivity tabActivity, NavDestinationMapper navDestinationMapper) {
        tabActivity.navDestinationMapper = navDestinationMapper;
    }

    public static void injectAppNfcManager(TabActivity tabActivity, AppNfcManager appNfcManager) {
        tabActivity.appNfcManager = appNfcManager;
    }

    public static void injectNotificationAuditEventManager(TabActivity tabActivity, NotificationAuditEventManager notificationAuditEventManager) {
        tabActivity.notificationAuditEventManager = notificationAuditEventManager;
    }

    public static void injectPermissionsManager(TabActivity tabActivity, PermissionsManager permissionsManager) {
        tabActivity.permissionsManager = permissionsManager;
    }

    public static void injectReviewManager(TabActivity tabActivity, ReviewManager reviewManager) {
        tabActivity.reviewManager = reviewManager;
    }

    public static void injectUiPrefs(TabActivity tabActivity, UIPrefs uiPrefs) {
        tabActivity.uiPrefs = uiPrefs;
    }
}
