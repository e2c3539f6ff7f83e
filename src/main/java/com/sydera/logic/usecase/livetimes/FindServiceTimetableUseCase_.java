/*
 * Builds a FindServiceTimetableUseCase for a Context. The private constructor stores the context,
 * and initDependencies fills the inherited package-private fields before create returns the
 * instance. The three managers come from their getInstance methods, while the
 * TimetableServiceMapper is made through its own create call.
 */
package com.sydera.logic.usecase.livetimes;

import android.content.Context;

import com.sydera.logic.BusServiceManager_;
import com.sydera.logic.MobileSecureApiManager_;
import com.sydera.logic.network.NetworkManager_;

public final class FindServiceTimetableUseCase_
        extends FindServiceTimetableUseCase
{

    private Context context_;

    private FindServiceTimetableUseCase_(Context context) {
        context_ = context;
        initDependencies();
    }

    public static FindServiceTimetableUseCase_ create(Context context) {
        return new FindServiceTimetableUseCase_(context);
    }

    private void initDependencies() {
        networkManager = NetworkManager_.getInstance(context_);
        busServiceManager = BusServiceManager_.getInstance(context_);
        mobileSecureApiManager = MobileSecureApiManager_.getInstance(context_);
        timetableServiceMapper = TimetableServiceMapper_.create(context_);
    }

}
