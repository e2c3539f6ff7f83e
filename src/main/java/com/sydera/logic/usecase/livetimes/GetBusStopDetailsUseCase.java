/*
 * Loads one bus stop's details from BusServiceManager and maps them to an optional StopUIModel,
 * once or repeatedly when auto refresh is on. A lookup that finds no stop yields an empty Optional
 * rather than an error. Errors are logged to Crashlytics. With auto refresh each error is answered
 * with an observable built from the polling time; otherwise it is thrown again.
 */
package com.sydera.logic.usecase.livetimes;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.sydera.logic.BusServiceManager;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.logic.usecase.UseCase;
import com.sydera.model.common.SCLocation;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.busstop.detail.StopUIModel;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

import lombok.Builder;
import lombok.Value;
import lombok.experimental.NonFinal;

public class GetBusStopDetailsUseCase extends UseCase<Optional<StopUIModel>, GetBusStopDetailsUseCase.BusStopDetailParams> {

    private static final String logTag = GetBusStopDetailsUseCase.class.getSimpleName();

    BusServiceManager busServiceManager;
    MobileSecureApiManager mobileSecureApiManager;

    @NonNull
    @Override
    protected Observable<Optional<StopUIModel>> buildUseCaseObservable(BusStopDetailParams busStopDetailParams) {

        // Read once when the observable is built, so the interval keeps this value even if the
        // polling time changes later.
        long pollingDelay = mobileSecureApiManager.getPollingTimeOrDefault();

        // With auto refresh the first lookup runs at once and then every pollingDelay
        // milliseconds; for a 30000 ms delay that is at 0, 30 and 60 seconds, and so on. Otherwise
        // the lookup is made once.
        Observable<Optional<Stop>> findStopDetailsRequest = busStopDetailParams.isAutoRefresh() ?
                Observable.interval(0L, pollingDelay, TimeUnit.MILLISECONDS)
                        .f(i -> new Optional<>(busServiceManager.findStopDetails(busStopDetailParams.getStopLabel(), null)))
                : Observable.c(() -> new Optional<>(busServiceManager.findStopDetails(busStopDetailParams.getStopLabel(), null)));

        return findStopDetailsRequest.f(optionalStop -> {

            if (!optionalStop.hasValue()) {
                return new Optional<StopUIModel>(null);
            }

            return Single.just(optionalStop.getValue())
                    .c(stop -> {

                        // Distance is set only when a searched location was given, measured in
                        // metres from that location's geocode to the stop's.
                        if (busStopDetailParams.getSearchedLocation() != null) {
                            stop.setDistanceFromUser(SCLocationManager.distanceMetres(
                                    busStopDetailParams.getSearchedLocation().getGeocode(),
                                    stop.getGeoCode()));
                        }
                        // Sorted maps to type 1 and unsorted to 0, and BusStopMapper groups both
                        // by bus, so this flag does not change the rows.
                        return new BusStopMapper().toStopUIModel(stop,
                                busStopDetailParams.isSorted() ? 1 : 0);
                    })
                    .c(Optional::new)
                    .a();
        })
                .i(stopUIModelOptionalNotification -> {
                    Observable<Throwable> loggedErrors = stopUIModelOptionalNotification
                            .f(e -> {

                                if (Fabric.j()) {
                                    Crashlytics.log("unexpected Exception in " + logTag);
                                    Crashlytics.logException(e);
                                }

                                return e;
                            });

                    // The polling time is read again for each error here, unlike pollingDelay
                    // above.
                    if (busStopDetailParams != null && busStopDetailParams.isAutoRefresh()) {
                        return loggedErrors.b((Function<Throwable, ObservableSource<?>>) o ->
                                Observable.a(mobileSecureApiManager.getPollingTimeOrDefault(), TimeUnit.MILLISECONDS));
                    } else {
                        return loggedErrors.b((Function<Throwable, ObservableSource<?>>) o -> {
                            // The lambda may only throw Exception, so any other Throwable, such as
                            // an Error, is wrapped in RuntimeException.
                            throw o instanceof Exception ? (Exception) o : new RuntimeException(o);
                        });
                    }
                });
    }

    @Value
    @NonFinal
    @Builder
    public static class BusStopDetailParams {

        String stopLabel;
        boolean sorted;
        boolean autoRefresh;
        SCLocation searchedLocation;
    }
}
