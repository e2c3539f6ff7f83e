/*
 * Static helpers that hand DrawerFragment its three dependencies by writing straight into its
 * fields. Each method sets one field with no checks, so a null argument leaves that field null,
 * and the calls can run in any order.
 */
package com.brivivel.sydera.views.drawer;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.CustomerAccountManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;

import dagger.MembersInjector;

public final class DrawerFragment_MembersInjector {
    public static void injectCustomerAccountManager(DrawerFragment drawerFragment, CustomerAccountManager customerAccountManager) {
        drawerFragment.customerAccountManager = customerAccountManager;
    }

    public static void injectFeatureFlagManager(DrawerFragment drawerFragment, FeatureFlagManager featureFlagManager) {
        drawerFragment.featureFlagManager = featureFlagManager;
    }

    public static void injectSecureUserInfoManager(DrawerFragment drawerFragment, SecureUserInfoManager userInfoManager) {
        drawerFragment.secureUserInfoManager = userInfoManager;
    }
}
