/*
 * Produces GetOpcoCodeUseCase for Dagger from a SecureUserInfoManager provider and a
 * MyLocationManager provider, and resolves both only when get() is called.
 */
package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.location.MyLocationManager;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetOpcoCodeUseCase_Factory implements Factory {
    private Provider secureUserInfoManagerProvider;
    private Provider myLocationManagerProvider;

    // Neither provider is checked here, so a null one shows up only later, as a
    // NullPointerException inside get().
    public GetOpcoCodeUseCase_Factory(Provider secureUserInfoManagerProvider, Provider myLocationManagerProvider) {
        this.secureUserInfoManagerProvider = secureUserInfoManagerProvider;
        this.myLocationManagerProvider = myLocationManagerProvider;
    }

    public static GetOpcoCodeUseCase createUseCase(SecureUserInfoManager secureUserInfoManager, MyLocationManager myLocationManager) {
        return new GetOpcoCodeUseCase(secureUserInfoManager, myLocationManager);
    }

    @Override
    public GetOpcoCodeUseCase get() {
        // Providers are resolved left to right, user info manager before location manager, which
        // matches the createUseCase parameter order.
        return createUseCase((SecureUserInfoManager) this.secureUserInfoManagerProvider.get(), (MyLocationManager) this.myLocationManagerProvider.get());
    }
}
