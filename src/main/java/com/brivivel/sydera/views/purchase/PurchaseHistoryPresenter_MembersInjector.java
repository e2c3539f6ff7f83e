/*
 * Assigns dependencies straight into fields of an existing PurchaseHistoryPresenter, one static
 * method per dependency, for field injection after the presenter is constructed. Each call
 * overwrites its field with the given value and does no null check. The fields must be visible
 * from this package for these assignments to compile.
 */
package com.brivivel.sydera.views.purchase;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.usecase.tickets.GetPurchaseHistoryUseCase;

import dagger.MembersInjector;

public final class PurchaseHistoryPresenter_MembersInjector {

    public static void injectFeatureFlagManager(PurchaseHistoryPresenter instance, FeatureFlagManager featureFlagManager) {
        instance.featureFlagManager = featureFlagManager;
    }

    public static void injectGetPurchaseHistoryUseCase(PurchaseHistoryPresenter instance, GetPurchaseHistoryUseCase getPurchaseHistoryUseCase) {
        instance.getPurchaseHistoryUseCase = getPurchaseHistoryUseCase;
    }

    public static void injectSecureUserInfoManager(PurchaseHistoryPresenter instance, SecureUserInfoManager secureUserInfoManager) {
        instance.securityUserInfoManager = secureUserInfoManager;
    }
}
