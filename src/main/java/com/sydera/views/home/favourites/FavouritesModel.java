/*
 * Holds one favourites row for display. A row has either a single title or a top and bottom title
 * pair, plus an optional type and the favourite object behind it. Static factories build a row
 * from a home or work location, a saved journey, a route or a stop. A row with a null title is
 * shown by FavouritesSingleMainView in the two-line layout. As a Cacheable, it reports a fixed
 * size class.
 */
package com.sydera.views.home.favourites;

import android.content.Context;

import com.sydera.R;
import com.sydera.model.customeraccount.FavouriteTag;
import com.sydera.model.customeraccount.favourite.FavouriteJourney;
import com.sydera.model.customeraccount.favourite.FavouriteLocation;
import com.sydera.model.customeraccount.favourite.FavouriteRoutes;
import com.sydera.model.customeraccount.favourite.FavouriteStops;
import com.sydera.utils.cache.Cacheable;

public class FavouritesModel implements Cacheable {
    public enum FavouritesModelType {
        HOME("home"), HOME_EMPTY("home_empty"), WORK("work"), WORK_EMPTY("work_empty");
        /**
         * Each constant carries a lowercase string key; for example, HOME_EMPTY holds
         * "home_empty".
         */
        public String type;

        FavouritesModelType(String type) {
            this.type = type;
        }
    }

    /**
     * Set for single-line rows; fromJourney leaves it null and fills titleTop and titleBottom
     * instead, which is how the main view picks the two-line layout.
     */
    String title;
    String titleTop;
    String titleBottom;
    FavouritesModelType type;
    /**
     * The favourite behind the row, such as a location, journey, route or stop; callers test it
     * with instanceof before use.
     */
    Object object;

    public void setObject(Object object) {
        this.object = object;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleBottom(String titleBottom) {
        this.titleBottom = titleBottom;
    }

    public void setTitleTop(String titleTop) {
        this.titleTop = titleTop;
    }

    public void setType(FavouritesModelType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleBottom() {
        return titleBottom;
    }

    public String getTitleTop() {
        return titleTop;
    }

    public FavouritesModelType getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    public static FavouritesModel createFromLocation(Context context, FavouriteLocation location, FavouriteTag tag) {
        FavouritesModel favouritesModel = new FavouritesModel();
        // Tags other than home and work leave title and type null, though the location is still
        // stored below.
        if (tag == FavouriteTag.home) {
            if (location != null) {
                favouritesModel.setTitle(context.getString(R.string.take_me_home));
                favouritesModel.setType(FavouritesModelType.HOME);
            } else {
                favouritesModel.setTitle(context.getString(R.string.add_your_home));
                favouritesModel.setType(FavouritesModelType.HOME_EMPTY);
            }
        } else if (tag == FavouriteTag.work) {
            if (location != null) {
                favouritesModel.setTitle(context.getString(R.string.take_me_to_work));
                favouritesModel.setType(FavouritesModelType.WORK);
            } else {
                favouritesModel.setTitle(context.getString(R.string.add_your_work));
                favouritesModel.setType(FavouritesModelType.WORK_EMPTY);
            }
        }
        // Stored even when null, so an empty home or work row carries no object.
        favouritesModel.setObject(location);
        return favouritesModel;
    }

    public static FavouritesModel fromJourney(FavouriteJourney journeyFav) {
        FavouritesModel model = new FavouritesModel();
        // Both journey ends are dereferenced; a null origin or destination throws
        // NullPointerException here.
        model.setTitleTop(journeyFav.getOriginLocation().getName());
        model.setTitleBottom(journeyFav.getDestinationLocation().getName());
        model.setObject(journeyFav);
        return model;
    }

    public static FavouritesModel fromRoutes(FavouriteRoutes routesFav) {
        FavouritesModel model = new FavouritesModel();
        String title = "";
        // The service number and a space are prefixed only when present; for example, "12" and
        // "City loop" give "12 City loop", while an empty number gives just "City loop".
        if (routesFav.getServiceNumber() != null && !routesFav.getServiceNumber().isEmpty()) {
            title += routesFav.getServiceNumber() + " ";
        }

        title += routesFav.getDescription();
        model.setTitle(title);
        model.setObject(routesFav);
        return model;
    }

    public static FavouritesModel fromStops(FavouriteStops stopsFav) {
        FavouritesModel model = new FavouritesModel();
        model.title = stopsFav.getName();
        // Stores the stop produced by toStop rather than the FavouriteStops itself.
        model.setObject(stopsFav.toStop());
        return model;
    }

    @Override
    public int estimatedSizeClass() {
        // Every model reports size class 1, whatever its content.
        return 1;
    }
}
