/*
 * Runs timetable searches for one service and turns each found TimetableResult into a
 * ServiceTimetableFindingResults with a bus route from TimetableServiceMapper. The instance keeps
 * cachedStop and cachedTimetable between calls of buildUseCaseObservable. Because of that, where a
 * search starts depends on earlier searches made with the same instance. Progress is pushed to
 * progressUpdateSubject, and failures become results that carry the error and a result state.
 */
package com.sydera.logic.usecase.livetimes;

import android.support.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.sydera.logic.BusServiceManager;
import com.sydera.logic.MobileSecureApiManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.logic.usecase.UseCase;
import com.sydera.model.servicetimetable.TimetableResult;
import com.sydera.model.stopevent.Stop;
import com.sydera.utils.reactive.Optional;

import io.fabric.sdk.android.Fabric;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lombok.Builder;
import lombok.NonNull;
import lombok.Value;
import lombok.experimental.NonFinal;

/**
 * Finds the timetable of a service. The first search starts from the nearest stop when one is given,
 * later searches from the stop of the last found timetable or else from the previous bus stop.
 * Auto-refreshed searches are repeated after the polling time.
 */
public class FindServiceTimetableUseCase extends UseCase<ServiceTimetableFindingResults, FindServiceTimetableUseCase.Params> {

    public static final String logTag = FindServiceTimetableUseCase.class.getSimpleName();

    NetworkManager networkManager;
    BusServiceManager busServiceManager;
    MobileSecureApiManager mobileSecureApiManager;
    TimetableServiceMapper timetableServiceMapper;

    /**
     * Null until a search finds a first stop with a label; while it is set, searches skip the
     * nearest-stop branch.
     */
    private Stop cachedStop;
    /**
     * Last timetable found; its bus stop is the preferred start of the next search.
     */
    private TimetableResult cachedTimetable;

    public Subject<Boolean> getProgressUpdateSubject() {
        return progressUpdateSubject;
    }

    /**
     * Receives true after each found timetable and false from the no-argument action later in the
     * chain.
     */
    private Subject<Boolean> progressUpdateSubject = PublishSubject.l();

    @Override
    protected Observable<ServiceTimetableFindingResults> buildUseCaseObservable(Params params) {

        Observable<TimetableResult> timetableForStopObservable;
        // True only on this instance's first search with both nearest-stop values given. For
        // example, a nearestStopLabel with a null nearestStopDepartureTime goes to the else
        // branch.
        boolean userSelectedBusStop = cachedStop == null && params.getNearestStopLabel() != null && params.getNearestStopDepartureTime() != null;

        if (userSelectedBusStop) {
            timetableForStopObservable = busServiceManager.findServiceTimetable(
                    params.getServiceId(),
                    params.getNearestStopDepartureTime(),
                    params.getNearestStopLabel());

        } else {

            // The lambda reads cachedTimetable when it runs, so a repeated search starts from the
            // latest timetable's stop. With no cached timetable, previousBusStopLabel is the
            // starting label.
            timetableForStopObservable = Single.c(() -> new Optional<>(cachedTimetable == null ? null :
                    busServiceManager.findTimetableBusStop(cachedTimetable)))
                    .a(optionalStop -> busServiceManager.findFirstStop(
                            params.getServiceId(),
                            optionalStop.hasValue() ? optionalStop.getValue().getStopLabel()
                                    : params.getPreviousBusStopLabel())
                            .a(new Stop()))
                    .c(stop -> {
                        // A stop with no label is not cached, so it cannot turn later searches
                        // away from the nearest-stop branch.
                        cachedStop = stop.getStopLabel() != null ? stop : null;
                        return stop;
                    })
                    .b(stop -> busServiceManager.findServiceTimetable(
                            params.getServiceId(),
                            stop.getDepartureTimeForService(params.getServiceId()),
                            stop.getStopLabel()));
        }

        return timetableForStopObservable
                .f(resultTimetables -> {
                    // Recorded before mapping, so the next search, including an auto-refresh
                    // repeat, can start from this timetable's stop.
                    cachedTimetable = resultTimetables;
                    return resultTimetables;
                })
                .c(st -> progressUpdateSubject.onNext(true))
                .f(resultTimetables -> ServiceTimetableFindingResults.builder()
                        .resultState(2)
                        .busRoute(timetableServiceMapper.toBusRouteUIModel(resultTimetables))
                        .build())
                .b(() -> {
                    progressUpdateSubject.onNext(false);
                })
                .g(e -> {
                    // NoResultsException gives result state 4 without logging. Any other error is
                    // logged to Crashlytics when Fabric.j() is true and gives state 3, while found
                    // timetables give state 2.
                    if (e instanceof NoResultsException) {
                        return ServiceTimetableFindingResults.builder()
                                .resultState(4)
                                .error(e)
                                .build();
                    } else {
                        if (Fabric.j()) {
                            Crashlytics.log("unexpected Exception in " + logTag);
                            Crashlytics.logException(e);
                        }

                        return ServiceTimetableFindingResults.builder()
                                .resultState(3)
                                .error(e)
                                .build();
                    }
                })
                .h(completions -> {
                    // Only auto-refreshed searches repeat, with the polling time read from
                    // MobileSecureApiManager again on every cycle; otherwise the predicate is
                    // false for each completion.
                    if (params != null && params.isAutoRefreshed()) {
                        return completions.b((Function<Object, ObservableSource<?>>) o ->
                                Observable.a(mobileSecureApiManager.getPollingTimeOrDefault(), TimeUnit.MILLISECONDS));
                    } else {
                        return completions.b((Predicate<Object>) o -> false);
                    }
                });
    }

    @Value
    @NonFinal
    @Builder
    public static class Params {
        boolean isAutoRefreshed;

        @NonNull
        String serviceId;
        @Nullable
        String nearestStopLabel;
        @Nullable
        Date nearestStopDepartureTime;

        @Nullable
        String previousBusStopLabel;
        boolean usePreviousBusStopOnFindingNearby;
    }
}
