/*
 * Dagger factory that creates a new RateMyRidePresenter on each get call from four providers:
 * SecureUserInfoManager, BrivivelTagManager, OrderServiceRepository and UIPrefs. The providers are
 * raw, so get casts each value to the type newInstance expects, and a mismatched provider fails
 * with ClassCastException.
 */
package com.brivivel.sydera.views.ratemyride;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.OrderServiceRepository;
import com.brivivel.sydera.logic.BrivivelTagManager;
import com.brivivel.sydera.model.preferences.UIPrefs;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class RateMyRidePresenter_Factory implements Factory {
    private Provider orderServiceRepositoryProvider;
    private Provider tagManagerProvider;
    private Provider uiPrefsProvider;
    private Provider userInfoManagerProvider;

    /**
     * Parameter order here, in newInstance and in get follows the presenter's constructor order;
     * the order of the field declarations differs and does not matter.
     */
    public RateMyRidePresenter_Factory(Provider userInfoManagerProvider, Provider tagManagerProvider, Provider orderServiceRepositoryProvider, Provider uiPrefsProvider) {
        this.userInfoManagerProvider = userInfoManagerProvider;
        this.tagManagerProvider = tagManagerProvider;
        this.orderServiceRepositoryProvider = orderServiceRepositoryProvider;
        this.uiPrefsProvider = uiPrefsProvider;
    }

    /**
     * Builds a presenter directly from ready values, without going through any provider.
     */
    public static RateMyRidePresenter newInstance(SecureUserInfoManager userInfoManager, BrivivelTagManager tagManager, OrderServiceRepository orderServiceRepository, UIPrefs uiPrefs) {
        return new RateMyRidePresenter(userInfoManager, tagManager, orderServiceRepository, uiPrefs);
    }

    @Override
    public RateMyRidePresenter get() {
        // Calls each provider once per get, so whether presenters share an instance depends on
        // that provider's scope.
        return newInstance((SecureUserInfoManager) this.userInfoManagerProvider.get(), (BrivivelTagManager) this.tagManagerProvider.get(), (OrderServiceRepository) this.orderServiceRepositoryProvider.get(), (UIPrefs) this.uiPrefsProvider.get());
    }
}
