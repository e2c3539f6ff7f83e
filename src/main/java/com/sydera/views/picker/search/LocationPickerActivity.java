/*
 * Concrete picker that keeps history in the location history file and returns the chosen place
 * tagged with its requester. The requester string picks the toolbar title and is sent back with
 * the result, and bus stops get their own icon.
 */
package com.sydera.views.picker.search;

import android.content.Intent;

import com.sydera.R;
import com.sydera.logic.FavouritesManager;
import com.sydera.logic.SearchHistoryManager.HistoryFileName;
import com.sydera.model.common.SCLocation;
import com.sydera.model.common.SCLocation.LocationCategory;

import org.parceler.Parcels;

public class LocationPickerActivity extends BaseLocationPickerActivity {

    /**
     * Both fields are filled by LocationPickerActivity_: the manager at creation, and the
     * requester from the launching intent's requester extra.
     */
    FavouritesManager favouritesManager;

    String requester = null;

    @Override
    protected HistoryFileName getHistoryFileName() {
        return HistoryFileName.LOCATION_HISTORY;
    }

    @Override
    protected void onResume() {
        super.onResume();

        appSeeUtils.logScreen("findLocation");
    }

    @Override
    protected String getAnalyticsTagName() {
        return getString(R.string.choose_a_location);
    }

    @Override
    protected String getActionBarTitle() {
        // The word from is tested first, so a requester such as fromto gets the going-from title;
        // null, or neither word, falls back to the generic title.
        if (requester != null && requester.contains("from")) {
            return getString(R.string.going_from);
        } else if (requester != null && requester.contains("to")) {
            return getString(R.string.going_to);
        }
        return getString(R.string.location_picker);
    }

    @Override
    public int getIconResId(SCLocation scLocation) {
        // getDefaultIconResId below returns the bus-stop icon, so bus stops get that icon and
        // every other category gets the plain location icon.
        if (scLocation.getCategory() == LocationCategory.BusStop) {
            return getDefaultIconResId();
        }
        return R.drawable.search_icon_location;
    }

    @Override
    public int getDefaultIconResId() {
        return R.drawable.search_icon_busstop;
    }

    @Override
    protected void addLocationExtras(Intent data, SCLocation rowLocation) {
        data.putExtra("Location", Parcels.wrap(rowLocation));
        data.putExtra("Requester", requester);
        data.putExtra("MyLocation", rowLocation.isCurrentLocation());
    }

    @Override
    public boolean hasFavourites() {
        // True once a local favourites list exists with a home or a work entry.
        return favouritesManager.getLocalFavouriteItemList() != null && (
                favouritesManager.getLocalFavouriteItemList().getFavouriteHomeUUID() != null
                        || favouritesManager.getLocalFavouriteItemList().getFavouriteWorkUUID() != null
        );
    }
}
