/*
 * Looks up bus data through a Tis service obtained from serviceFactory: services matching a
 * search, a service's timetable, and stops near a location. Each lookup sends its call through
 * networkManager. Live times from a separate live-times service are merged into the stops or
 * timetable rows. Nearby-stop lists are sorted by distance and stored in dataCache under a
 * coordinate-based key. The fields are assigned by BusServiceManager_.initialize, so instances
 * must come from there. A missing service or failed call gives null from the blocking methods and
 * NoResultsException inside the reactive ones.
 */
package com.sydera.logic;

import android.location.Location;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.util.Pair;

import com.sydera.logic.location.MyLocation;
import com.sydera.logic.location.MyLocationManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.logic.network.NetworkManager;
import com.sydera.logic.usecase.livetimes.NoResultsException;
import com.sydera.model.busservice.ServiceQuery;
import com.sydera.model.busservice.ServiceResult;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;
import com.sydera.model.itinerary.Service;
import com.sydera.model.livetimes.StopLiveTimeResponse;
import com.sydera.model.livetimes.StopLiveTimesRequest;
import com.sydera.model.livetimes.StopMonitor;
import com.sydera.model.livetimes.TimetableLiveTimesRequest;
import com.sydera.model.livetimes.TimetableLiveTimesResponse;
import com.sydera.model.servicetimetable.TimetableBusStop;
import com.sydera.model.servicetimetable.TimetableQuery;
import com.sydera.model.servicetimetable.TimetableResult;
import com.sydera.model.stopevent.Event;
import com.sydera.model.stopevent.Stop;
import com.sydera.model.stopevent.StopEventQuery;
import com.sydera.model.stopevent.StopEventResult;
import com.sydera.service.LiveTimesService;
import com.sydera.service.TisService;
import com.sydera.utils.CLog;
import com.sydera.utils.cache.CacheableList;
import com.sydera.utils.cache.DataCache;
import com.sydera.utils.reactive.Optional;
import com.sydera.views.picker.daytimepicker.TimeProvider;

import io.reactivex.b.g;
import io.reactivex.b.j;
import io.reactivex.k;
import io.reactivex.n;
import io.reactivex.q;

import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.b_2;

public class BusServiceManager {
    private static final String TAG = BusServiceManager.class.getCanonicalName();

    /**
     * Supplies the Tis and live-times services. Each method re-fetches them and checks for null.
     */
    SCServiceFactory serviceFactory;

    SCLocationManager locationManager;

    MyLocationManager myLocationManager;

    LiveBusManager liveBusManager;

    NetworkManager networkManager;

    /**
     * Source of "now" for every query time, so tests can substitute a clock.
     */
    TimeProvider timeProvider;

    DataCache dataCache;

    /**
     * Returns null both when no Tis service is available and when the call returns nothing.
     * Callers cannot tell the two cases apart.
     */
    public List<Service> findBuses(String query) {
        TisService bichService = serviceFactory.getTisService();

        if (bichService == null) {
            CLog.c(TAG, "findBuses: serviceFactory.getTisService() == null");
            return null;
        }

        b_2<ServiceResult> queryServices = bichService.queryServices(new ServiceQuery(query, "third-party-44", (MyLocation) myLocationManager.getMyLocation().get()));
        ServiceResult result = (ServiceResult) networkManager.executeTisCall(queryServices);

        if (result != null) {
            return result.getServices();
        }

        return null;
    }

    @NonNull
    public n<TimetableResult> findServiceTimetable(@NonNull String serviceRef, @Nullable Date time, @Nullable String currentStopLabelAlias) {
        // Create query parameters

        return n.c(() -> {
            // With no time given, the query starts three minutes before the provider's current
            // time. For example, 10:03 becomes 10:00.
            TimetableQuery query = new TimetableQuery(serviceRef, "third-party-44",
                    time == null ? new Date(timeProvider.getTimeMillis() - TimeUnit.MINUTES.toMillis(3)) : time,
                    currentStopLabelAlias);
            return query;
        }).f(query -> {
            TisService bichService = serviceFactory.getTisService();
            // Thrown inside the lambda, so the failure travels with the returned stream rather
            // than escaping this method.
            if (bichService == null) {
                // Couldn't get the results
                Log.e(TAG, "findServiceTimetable: serviceFactory.getTisService() == null");
                throw new NoResultsException("TisService is null");
            }

            b_2<TimetableResult> call = bichService.queryServiceTimetable(query);
            TimetableResult result = networkManager.executeCall(call);
            if (result == null) {
                throw new NoResultsException("networkManager return nothing");
            }
            return result;
        }).f(result -> {
            // The loop stops at the first column whose serviceRef equals ours. If none match, the
            // index ends equal to the size. For example, 3 columns with no match leave 3, so
            // column 0 is used.
            if (result.getTimetableColumns() != null) {
                int timetableColumn = 0;
                for (; timetableColumn < result.getTimetableColumns().size(); timetableColumn++) {
                    // Work out which Timetable Column matches our service reference
                    if (serviceRef.equals(result.getTimetableColumns().get(timetableColumn).getServiceRef()))
                        break;
                }
                // Fall back to the first column when no column matches
                result.setTimetableFromColumn(timetableColumn >= result.getTimetableColumns().size() ? 0 : timetableColumn);
            }

            return result;
        }).b((g<TimetableResult, q<? extends TimetableResult>>) result -> {
            // applyTimetableLiveTimes returns true only when every row is cancelled. Otherwise the
            // result is passed on as it is.
            if (!applyTimetableLiveTimes(result)) {
                return n.b(result);
            } else {
                // All stops cancelled: try the other columns and take the first one that is also cancelled
                return n.a(1, result.getTimetableColumns().size() - 1)
                        .f(noCancelledTimetable -> {
                            Log.d(TAG, "cancelled timetable " + noCancelledTimetable);
                            // The column switch happens on the same result object, so every
                            // candidate lambda call reuses and overwrites one TimetableResult.
                            boolean sameTicket = result.setTimetableFromColumn(noCancelledTimetable); // applies to result
                            if (sameTicket) {
                                // apply Live Times on timetable result with cancelled timetable
                                sameTicket = applyTimetableLiveTimes(result);
                            }
                            return new Pair<>(sameTicket, result);
                        })
                        .b((j<Pair<Boolean, TimetableResult>>) pair -> (boolean) pair.first)
                        .g()
                        .c(pair ->
                                        (TimetableResult) pair.second
                        )
                        .c()
                        .d(result);

            }
        });
    }

    @NonNull
    public k<Stop> findFirstStop(String serviceNumber, String stopName) {
        // Keeps nearby stops that have a first event for serviceNumber, then narrows them by
        // stopName if one is given. The first remaining stop is emitted.
        return findNearbyStops().b((g<CacheableList<Stop>, q<Stop>>) cacheableList -> n.a(cacheableList))
                .a((j<Stop>) stop -> stop.getFirstEvent(serviceNumber) != null)
                .k()
                // if there are multiple stops for this stop name, keep only the ones with a matching label
                .b(stops -> {
                    if (stopName == null) {
                        return n.b(stops);
                    } else {
                        // Filters by exact stop label. If no stop matches, the label is ignored
                        // and the unfiltered list is used.
                        return n.a(stops)
                                .a((j<Stop>) stop -> stopName.equals(stop.getStopLabel()))
                                .k().c()
                                .f(filtered -> filtered.isEmpty() ? stops : filtered)
                                .d(stops);
                    }
                })
                .b((g<List<Stop>, q<Stop>>) stops -> {
                    if (stops.size() > 0) {
                        return n.b(stops.get(0));
                    } else {
                        // An empty list becomes NoResultsException here. The handler below gives
                        // that error the no-argument k.a() result, and any other throwable goes to
                        // k.a(throwable).
                        return n.a(new NoResultsException());
                    }
                })
                .d()
                .a(throwable -> {
                    if (throwable instanceof NoResultsException) {
                        return k.a();
                    } else {
                        return k.a(throwable);
                    }
                });
    }

    @NonNull
    public n<CacheableList<Stop>> findNearbyStops() {
        // Without a known user location, no query is made and the stream carries
        // NoResultsException.
        Location location = locationManager.getCurrentUserLocation();
        if (location == null) {
            return n.a(new NoResultsException("user location is null"));
        }
        return findNearbyStops(GeoCode.createNew(location));
    }

    @NonNull
    public n<CacheableList<Stop>> findNearbyStops(@NonNull SCLocation scLocation) {
        return findNearbyStops(scLocation.getGeocode());
    }

    @NonNull
    public n<CacheableList<Stop>> findNearbyStops(@NonNull GeoCode geoCode) {
        // The service lookup and network call run inside the lambda, so they happen when the
        // stream is consumed, not when this method returns.
        return n.c(() -> {
            // Create query parameters for the given location
            StopEventQuery query = new StopEventQuery("third-party-44", new Date(timeProvider.getTimeMillis()), geoCode, true);

            // Get the api and execute call
            TisService bichService = serviceFactory.getTisService();
            if (bichService == null) {
                // Couldn't get the results
                Log.e(TAG, "findNearbyStops: serviceFactory.getTisService() == null");
                // A missing service and an empty response both turn into NoResultsException in the
                // next stage.
                return new Optional<StopEventResult>(null);
            }

            b_2<StopEventResult> call = bichService.queryStopEvents(query);

            // The result may be null when the call fails
            StopEventResult result = networkManager.executeCall(call);
            return new Optional<>(result);
        }).f(optionalResult -> {
            // An empty value and a result with zero stops are treated the same way.
            if (!optionalResult.hasValue() || optionalResult.getValue().getStops().size() == 0) {
                throw new NoResultsException("tisService return null");
            }
            return optionalResult.getValue();
        }).b((g<StopEventResult, q<? extends CacheableList<Stop>>>) stopEventResult ->
                        n.a(stopEventResult.getStops())
                                .f(stop -> {
                                    // Here we won't have distance from User so need to get it
                                    if (stop.getDistanceFromUser() == 0)
                                        stop.setDistanceFromUser(SCLocationManager.distanceMetres(geoCode, stop.getGeoCode()));
                                    // A distance of 0 is taken to mean "not yet known", so it is
                                    // computed from the query geocode. Non-zero distances from the
                                    // server are kept.
                                    return stop;
                                })
                                .b((stop, stop2) -> stop.getDistanceFromUser() - stop2.getDistanceFromUser())
                                .c((g<List<Stop>, CacheableList<Stop>>) CacheableList::new) // add into the cacheable list
                                .c(stopCacheableList -> {
                                    // Live times are merged before caching, so the cached list
                                    // already holds live events.
                                    addLiveTimes(stopCacheableList);
                                    return stopCacheableList;
                                }).c(stopCacheableList -> {
                            // The key is built from the raw coordinates. For example, latitude
                            // 51.5 and longitude -0.12 give "stops51.5,-0.12". A later query at
                            // the same coordinates uses the same key.
                            stopCacheableList.setCacheId("stops" + geoCode.getLatitude() + "," + geoCode.getLongitude());
                            dataCache.put(stopCacheableList.getCacheId(), stopCacheableList);
                            return stopCacheableList;
                        })
                                .c()
        );
    }

    /**
     * Returns null when the stream fails with NoResultsException, such as when there is no
     * location, no service or no stops. Other failures propagate.
     */
    @Deprecated
    @Nullable
    public CacheableList<Stop> findNearbyStopsBlocking() {
        try {
            return findNearbyStops().c((CacheableList<Stop>) null);
        } catch (NoResultsException e) {
            return null;
        }
    }

    /**
     * Mutates the given stops in place. Stops are matched to monitors by stop label, and stops
     * with no monitor or no monitored calls keep their scheduled events.
     */
    private void addLiveTimes(List<Stop> stops) {

        // Add the live times for these stops to their events
        if (stops != null) {
            // Create our live times request object, for the tis api
            StopLiveTimesRequest liveTimesRequest = StopLiveTimesRequest.fromStops(stops);
            LiveTimesService liveTimesService = serviceFactory.getLiveTimesService();
            if (liveTimesService != null) {
                // Get the live times response
                b_2<StopLiveTimeResponse> call = liveTimesService.getStopLiveTimes(liveTimesRequest);
                StopLiveTimeResponse result = networkManager.executeCall(call);

                // Add the times to the respective stops
                if (result != null && result.getStopMonitors() != null) {
                    for (Stop stop : stops) {
                        StopMonitor liveTimes = result.findStopMonitor(stop.getStopLabel());
                        if (liveTimes != null) {
                            if (liveTimes.getMonitoredCalls() != null) {
                                stop.applyLiveTimes(liveTimes);
                            }
                        }
                    }
                }

            }
            // Check we haven't got any events which have stopped running
            for (Stop stop : stops) {
                stop.removeOldEventsWithoutLifetimes();
            }
        }
    }

    /**
     * Queries by service reference and id rather than by location, and keeps only the first stop
     * returned. It returns null when the service is missing, the call fails or no stops come back.
     */
    public Stop findStopDetails(String serviceRef, String serviceId) {
        Stop stop = null;
        // Create query parameters
        StopEventQuery query = new StopEventQuery("third-party-44",
                new Date(timeProvider.getTimeMillis()), serviceRef, serviceId);

        // Get the api and execute call
        TisService bichService = serviceFactory.getTisService();
        if (bichService == null) {
            // Couldn't get the results
            CLog.c(TAG, "findStopDetails: serviceFactory.getTisService() == null");
            return null;
        }
        b_2<StopEventResult> call = bichService.queryStopEvents(query);
        StopEventResult result = networkManager.executeCall(call);

        // Return result
        if (result != null) {
            //noinspection ConstantConditions
            if (result.getStops() != null && result.getStops().size() > 0) {
                logServiceNumbers("pre", result.getEvents());
                stop = result.getStops().get(0);

                Location lastLocation = locationManager.getCurrentUserLocation();
                // The distance is left as set by the server when the user's location is unknown.
                if (lastLocation != null) {
                    GeoCode temp = GeoCode.createNew(lastLocation);
                    stop.setDistanceFromUser(SCLocationManager.distanceMetres(temp, stop.getGeoCode()));
                }
                final List<Stop> resultStop = Collections.singletonList(stop);
                // Wrapped in a one-element list so the same merge logic as for nearby stops
                // applies to this single stop.
                addLiveTimes(resultStop);
                logServiceNumbers("post", result.getEvents());
                logServiceNumbers("stop", stop.getEvents());
            }
        }
        return stop;
    }

    /**
     * The HashSet removes repeats. For events with service numbers 10, 10 and 25, the log line
     * lists 10 and 25 once each, in set iteration order, after "Buses(pre) ".
     */
    public static void logServiceNumbers(String tag, List<Event> events) {
        Set<String> serviceSet = new HashSet<>();
        for (Event event : events) {
            serviceSet.add(event.getServiceNumber());
        }

        String listOfServices = "Buses(" + tag + ") ";
        for (String s : serviceSet) {
            listOfServices += " " + s;
        }

        CLog.b(TAG, listOfServices);
    }


    /**
     * Fetches live times for the result's current column and applies the estimated calls to each
     * row. It returns true only if the rows exist, the response arrived and every row is now
     * cancelled. Rows that are cancelled, cancelled and then running give false.
     */
    private boolean applyTimetableLiveTimes(TimetableResult result) {
        if (result == null || result.getService() == null) {
            // Our result was null, or service is null
            return false;
        } else {
            // Create our live times request object, for the tis api
            TimetableLiveTimesRequest livetimesRequest = TimetableLiveTimesRequest.fromTimetableResult(result);
            LiveTimesService liveTimesService = serviceFactory.getLiveTimesService();
            if (liveTimesService != null) {
                // Get the live times response
                b_2<TimetableLiveTimesResponse> call = liveTimesService.getTimetableLiveTimes(livetimesRequest);
                TimetableLiveTimesResponse liveTimesResponse = networkManager.executeCall(call);

                // Add the times to the respective stops
                if (liveTimesResponse != null && result.getTimetableRows() != null) {
                    for (int i = 0; i < result.getTimetableRows().size(); i++) {
                        result.getTimetableRows().get(i).applyLiveTimes(liveTimesResponse.getEstimatedCalls());
                    }

                    if (result.getTimetableRows().size() > 0) {
                        // true only if every stop is cancelled
                        boolean cancelled = result.getTimetableRows().get(0).isCancelled();
                        // The loop exits as soon as one row is not cancelled, so the flag can
                        // never turn back to true.
                        for (int i = 1; cancelled && i < result.getTimetableRows().size(); i++) {
                            if (cancelled && result.getTimetableRows().get(i).isCancelled()) {
                                cancelled = true;
                            } else {
                                cancelled = false;
                            }
                        }
                        return cancelled;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Delegates to liveBusManager. The nearest stop is chosen there, not here.
     */
    public TimetableBusStop findTimetableBusStop(TimetableResult result) {
        return liveBusManager.findNearestStop(result);
    }

}
