/*
 * Builds GetNearbyBusStopUseCase with its three collaborators taken from a Context. getInstance_
 * creates a new instance on every call, and the constructor runs init_ so the bean fields are set
 * before the instance is returned.
 */
package com.sydera.logic.usecase.livetimes;

import android.content.Context;

import com.sydera.logic.BusServiceManager_;
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.network.NetworkManager_;

public final class GetNearbyBusStopUseCase_
    extends GetNearbyBusStopUseCase
{

    private Context context_;

    private GetNearbyBusStopUseCase_(Context context) {
        context_ = context;
        init_();
    }

    public static GetNearbyBusStopUseCase_ getInstance_(Context context) {
        return new GetNearbyBusStopUseCase_(context);
    }

    private void init_() {
        busServiceManager = BusServiceManager_.getInstance_(context_);
        mobileSecureApiManager = MobileSecureApiManager_.getInstance_(context_);
        networkManager = NetworkManager_.getInstance_(context_);
    }

}
