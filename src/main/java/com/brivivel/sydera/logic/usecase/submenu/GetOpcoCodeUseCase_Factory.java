package com.brivivel.sydera.logic.usecase.submenu;

import com.brivivel.core.cache.SecureUserInfoManager;
import com.brivivel.sydera.logic.location.MyLocationManager;

import fk.e_2;
import fk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class GetOpcoCodeUseCase_Factory implements e_2 {
    private j_2 secureUserInfoManagerProvider;
    private j_2 myLocationManagerProvider;

    public static GetOpcoCodeUseCase createUseCase(SecureUserInfoManager secureUserInfoManager, MyLocationManager myLocationManager) {
        return new GetOpcoCodeUseCase(secureUserInfoManager, myLocationManager);
    }

    @Override
    public GetOpcoCodeUseCase get() {
        // The secure user info is fetched before the location manager, matching the parameter
        // order of createUseCase.
        return createUseCase((SecureUserInfoManager) this.secureUserInfoManagerProvider.get(), (MyLocationManager) this.myLocationManagerProvider.get());
    }
}
