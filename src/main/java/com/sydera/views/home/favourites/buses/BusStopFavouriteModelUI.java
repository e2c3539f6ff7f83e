/*
 * Holds the display text, icon and service kind for one favourite route card, with Lombok
 * generating accessors and a four-argument constructor. The constructor sets serviceType, which
 * the IntDef limits to BUS or TRAM in source.
 */
package com.sydera.views.home.favourites.buses;

import android.support.annotation.DrawableRes;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class BusStopFavouriteModelUI {

    private String busName;
    private String towardsText;
    @DrawableRes
    private int iconResId;
    @ServiceType
    private int serviceType = ServiceType.BUS;

    @IntDef({ServiceType.BUS, ServiceType.TRAM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ServiceType {
        int BUS = 0;
        int TRAM = 1;
    }
}
