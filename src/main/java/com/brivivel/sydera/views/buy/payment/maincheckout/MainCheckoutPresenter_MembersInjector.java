/*
 * Static helpers that each assign one dependency directly to a package-visible field of a
 * MainCheckoutPresenter, covering twelve fields: basket use cases, analytics and tag managers,
 * error handling, feature flags, cached tickets, user info and the payment repository. None of
 * them validates its argument, and each writes a different field, so they can run in any order. A
 * presenter receives a given dependency only through the helper for that field.
 */
package com.brivivel.sydera.views.buy.payment.maincheckout;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.core.model.preferences.FirebaseAnalyticsCachePrefs;
import com.brivivel.sydera.logic.AnalyticsAppsFlyerManager;
import com.brivivel.sydera.logic.ErrorManager;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.logic.TakePaymentRepository;
import com.brivivel.sydera.logic.launchdarkly.FeatureFlagManager;
import com.brivivel.sydera.logic.usecase.basket.ApplyDiscountCodeUseCase;
import com.brivivel.sydera.logic.usecase.basket.GetBasketItemsGroupedUseCase;
import com.brivivel.sydera.logic.usecase.basket.RefreshBasketUseCase;
import com.brivivel.sydera.logic.usecase.basket.RemoveDiscountCodeUseCase;
import com.brivivel.sydera.views.buy.CacheTicketManager;

import dagger.MembersInjector;

public final class MainCheckoutPresenter_MembersInjector {
    public static void injectApplyDiscountCodeUseCase(MainCheckoutPresenter instance, ApplyDiscountCodeUseCase applyDiscountCodeUseCase) {
        instance.applyDiscountCodeUseCase = applyDiscountCodeUseCase;
    }

    public static void injectAppsFlyerManager(MainCheckoutPresenter instance, AnalyticsAppsFlyerManager appsFlyerManager) {
        instance.appsFlyerManager = appsFlyerManager;
    }

    public static void injectCacheTicketManager(MainCheckoutPresenter instance, CacheTicketManager cacheTicketManager) {
        instance.cacheTicketManager = cacheTicketManager;
    }

    public static void injectErrorManager(MainCheckoutPresenter instance, ErrorManager errorManager) {
        instance.errorManager = errorManager;
    }

    /**
     * The parameter is named flagManager, but it is written to the featureFlagManager field.
     */
    public static void injectFeatureFlagManager(MainCheckoutPresenter instance, FeatureFlagManager flagManager) {
        instance.featureFlagManager = flagManager;
    }

    /**
     * On the presenter this field is firebaseAnalyticsCachePrefs, unlike the fragment's
     * firebaseAnalyticsCache field, so the two injectors are not interchangeable.
     */
    public static void injectFirebaseAnalyticsCachePrefs(MainCheckoutPresenter instance, FirebaseAnalyticsCachePrefs prefs) {
        instance.firebaseAnalyticsCachePrefs = prefs;
    }

    public static void injectGetBasketItemsGroupedUseCase(MainCheckoutPresenter instance, GetBasketItemsGroupedUseCase getBasketItemsGroupedUseCase) {
        instance.getBasketItemsGroupedUseCase = getBasketItemsGroupedUseCase;
    }

    public static void injectRefreshBasketUseCase(MainCheckoutPresenter instance, RefreshBasketUseCase refreshBasketUseCase) {
        instance.refreshBasketUseCase = refreshBasketUseCase;
    }

    public static void injectRemoveDiscountCodeUseCase(MainCheckoutPresenter instance, RemoveDiscountCodeUseCase removeDiscountCodeUseCase) {
        instance.removeDiscountCodeUseCase = removeDiscountCodeUseCase;
    }

    public static void injectSecureUserInfoManager(MainCheckoutPresenter instance, SecureUserInfoManager secureUserInfoManager) {
        instance.secureUserInfoManager = secureUserInfoManager;
    }

    public static void injectBrivivelTagManager(MainCheckoutPresenter instance, BrivivelTagManager brivivelTagManager) {
        instance.brivivelTagManager = brivivelTagManager;
    }

    /**
     * The parameter named repository ends up in takePaymentRepository; calling this again replaces
     * the previous value.
     */
    public static void injectTakePaymentRepository(MainCheckoutPresenter instance, TakePaymentRepository repository) {
        instance.takePaymentRepository = repository;
    }
}
