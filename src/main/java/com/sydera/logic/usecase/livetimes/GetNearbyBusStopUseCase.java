/*
 * Loads the bus stops near the user and turns them into a stream of GetNearbyStopsResults for the
 * UI. fetchNearbyStops picks the source. Offline, it fails with NoResultsException. When params
 * carry a location, it runs a lookup for that location, and otherwise a lookup without one. Each
 * stop goes through BusStopMapper, and the list is wrapped with result type 2 and the cache id of
 * the fetched list. Failures become results instead of errors: type 4 for NoResultsException and
 * type 3 for anything else. progressUpdateSubject gets true in the callback that receives the
 * disposable, and false once a result or an error passes.
 */
package com.sydera.logic.usecase.livetimes;

import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;
import com.sydera.logic.BusServiceManager;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.logic.usecase.UseCase;
import com.sydera.model.common.SCLocation;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.cache.CacheableList;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

import lombok.Builder;
import lombok.Data;
import lombok.Getter;

@EBean
public class GetNearbyBusStopUseCase extends UseCase <GetNearbyStopsResults, GetNearbyBusStopUseCase.GetNearbyBusStopParams> {

    /**
     * Labels the Crashlytics log line written for unexpected failures.
     */
    private static final String logTag = GetNearbyBusStopUseCase.class.getSimpleName();
    @Bean
    BusServiceManager busServiceManager;
    @Bean
    MobileSecureApiManager mobileSecureApiManager;
    @Bean
    NetworkManager networkManager;

    /**
     * A PublishSubject, so a subscriber sees only loading flags pushed after it subscribes.
     */
    @Getter
    private Subject<Boolean> progressUpdateSubject = PublishSubject.create();

    @Override
    protected Observable<GetNearbyStopsResults> buildUseCaseObservable(final GetNearbyBusStopParams params) {
        // The mapper gets mode 2 when params ask for sorting, and 0 otherwise, including when
        // params is null.
        return fetchNearbyStops(params)
                .c(disposable -> {
                    progressUpdateSubject.onNext(true);
                })
                .b((Function<CacheableList<Stop>, ObservableSource<GetNearbyStopsResults>>) cacheableStopList -> Observable.a(cacheableStopList)
                        .f(stop -> new BusStopMapper().toStopUIModel(stop, params != null && params.shouldBeSorted ? 2 : 0))
                        .k()
                        .c()
                        .f(nearestStopsModels -> GetNearbyStopsResults.builder()
                                .stopUIModels(nearestStopsModels)
                                .ressultType(2) // stops found
                                .cacheId(cacheableStopList.getCacheId())
                                .build()))
                .b((Consumer<GetNearbyStopsResults>) data -> {
                    progressUpdateSubject.onNext(false);
                })
                .a((Consumer<Throwable>) e -> progressUpdateSubject.onNext(false))
                .g(e -> {
                    // NoResultsException comes from the offline branch of fetchNearbyStops and
                    // yields type 4 with no reporting. Any other throwable is logged to
                    // Crashlytics, when the Fabric check passes, and yields type 3.
                    if (e instanceof NoResultsException) {
                        return GetNearbyStopsResults.builder()
                                .ressultType(4) // no stops available
                                .error(e)
                                .build();
                    } else {
                        if (io.fabric.sdk.android.Fabric.j()) {
                            Crashlytics.log("unexpected Exception in " + logTag);
                            Crashlytics.logException(e);
                        }
                        return GetNearbyStopsResults.builder()
                                .ressultType(3) // unexpected failure
                                .error(e)
                                .build();
                    }
                })
                .h(stopsModelObservable -> {
                    // With isAutoRefresh set, the handler returns an Observable built from
                    // mobileSecureApiManager's polling time in milliseconds. Otherwise the
                    // predicate returns false for every item.
                    if (params != null && params.isAutoRefresh()) {
                        return stopsModelObservable.b((Function<Object, ObservableSource<Long>>) o -> {
                            return Observable.a(mobileSecureApiManager.getPollingTimeOrDefault(), TimeUnit.MILLISECONDS);
                        });
                    }
                    return stopsModelObservable.b((Predicate<Object>) o -> false);
                });

    }

    @NonNull
    private Observable<CacheableList<Stop>> fetchNearbyStops(GetNearbyBusStopParams params) {
        // The network check runs first, so no lookup is attempted offline and the caller receives
        // a type 4 result.
        if (!networkManager.isOnline()) {
            return Observable.a(new NoResultsException());
        } else if (params != null && params.location != null) {
            return busServiceManager.findNearbyStops(params.location);
        } else {
            return busServiceManager.findNearbyStops();
        }
    }

    /**
     * Immutable request options. A null location falls back to the lookup without a location, and
     * shouldBeSorted selects the mapper mode.
     */
    @Data
    public static class GetNearbyBusStopParams {

        protected final boolean isAutoRefresh, shouldBeSorted;
        protected final SCLocation location;

        @Builder
        GetNearbyBusStopParams(boolean isAutoRefresh,
                               boolean shouldBeSorted,
                               SCLocation location) {
            this.isAutoRefresh = isAutoRefresh;
            this.shouldBeSorted = shouldBeSorted;
            this.location = location;
        }
    }
}
