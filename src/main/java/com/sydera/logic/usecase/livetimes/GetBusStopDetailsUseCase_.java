/*
 * Builds a GetBusStopDetailsUseCase for a Context. create calls the private constructor, which
 * keeps the context and sets busServiceManager and mobileSecureApiManager from their getInstance
 * methods, so both are ready before buildUseCaseObservable runs.
 */
package com.sydera.logic.usecase.livetimes;

import android.content.Context;

import com.sydera.logic.BusServiceManager_;
import com.sydera.logic.MobileSecureApiManager_;

public final class GetBusStopDetailsUseCase_
        extends GetBusStopDetailsUseCase
{

    private Context context_;

    private GetBusStopDetailsUseCase_(Context context) {
        context_ = context;
        initDependencies();
    }

    public static GetBusStopDetailsUseCase_ create(Context context) {
        return new GetBusStopDetailsUseCase_(context);
    }

    private void initDependencies() {
        busServiceManager = BusServiceManager_.getInstance(context_);
        mobileSecureApiManager = MobileSecureApiManager_.getInstance(context_);
    }

}
