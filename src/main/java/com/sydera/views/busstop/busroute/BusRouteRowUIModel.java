/*
 * Holds one stop row of a route: its order, labels, location, cancellation flag, distance and the
 * times to show. Lombok @Data generates the accessors, equals, hashCode and toString.
 * @NoArgsConstructor gives the empty constructor that the Parcelable reader uses, and @Builder on
 * the full constructor gives a builder.
 */
package com.sydera.views.busstop.busroute;

import com.sydera.model.common.GeoCode;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Data
@NoArgsConstructor
public class BusRouteRowUIModel
{
    int rowOrdinal;
    String stopLabel;
    String name;
    @Setter    GeoCode stopGeoCode;

    boolean           isCancelled;
    @Setter    Date    displayDate;
    @Setter    boolean hasLiveTimeDate;
    @Setter    Date    scheduledDate;
    @Setter float distanceFromUser;

    /**
     * displayDate is read only when hasLiveTimeDate is true. The test is strict: a display time 20
     * s before now is recent, while 30 s or 31 s before now is not.
     */
    public boolean isLiveTimeRecent ()
    {
        // live time counts only if it is no older than 30 seconds
        if (!hasLiveTimeDate) return false;

        Date thirtySecsAgo = new Date(System.currentTimeMillis() - TimeUnit.SECONDS.toMillis(30));
        return displayDate.after(thirtySecsAgo);
    }

    /**
     * Assigns every field directly, with no checks, so null labels or dates pass through.
     */
    @Builder
    public BusRouteRowUIModel (int rowOrdinal, String stopLabel, String name, GeoCode stopGeoCode, boolean isCancelled, Date displayDate, boolean hasLiveTimeDate, Date scheduledDate, float distanceFromUser)
    {
        this.rowOrdinal = rowOrdinal;
        this.stopLabel = stopLabel;
        this.name = name;
        this.stopGeoCode = stopGeoCode;
        this.isCancelled = isCancelled;
        this.displayDate = displayDate;
        this.hasLiveTimeDate = hasLiveTimeDate;
        this.scheduledDate = scheduledDate;
        this.distanceFromUser = distanceFromUser;
    }
}
