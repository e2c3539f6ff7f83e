/*
 * Screen for finding bus stops by place: it hosts a child search fragment and serves as that
 * fragment's delegate. Search terms go to the location manager, limited to bus stops, streets,
 * addresses, localities and postcodes, and each result becomes a row with a bus stop or location
 * icon. Picking a row opens the nearby-stops result screen for that location. rememberSelection
 * saves chosen locations to the location history file, and getSearchHistoryElements reloads them
 * as rows with tap callbacks.
 */
package com.sydera.views.busstop;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.sydera.R;
import com.sydera.logic.SearchHistoryManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.model.common.SCLocation;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.picker.search.SearchDelegate;
import com.sydera.views.picker.search.SearchFragment;
import com.sydera.views.picker.search.SearchFragment_;
import com.sydera.views.picker.search.SearchRowDescriptor;

import java.util.ArrayList;
import java.util.List;

public class BusStopSearchFragment extends BaseFragmentWithTopBar implements SearchDelegate {

    private static final String TAG = BusStopSearchFragment.class.getCanonicalName();

    /**
     * Supplies location search results; it must be set before the first search.
     */
    SCLocationManager locationManager;

    SearchHistoryManager searchHistoryManager;

    @Override
    public String getTitle() {
        // This calls getString directly, so the fragment is expected to be attached when the title
        // is read.
        return getString(R.string.find_a_bus_stop);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the same findBus screen name as the bus search, but after super.onResume instead of
        // before it.
        appSeeUtils.logScreen("findBus");
        sendOpenScreenTag();
    }

    /**
     * Replaces fragmentContainer with a new search fragment that delegates back to this one,
     * dropping any fragment already there.
     */
    void showSearchFragment() {
        SearchFragment searchFragment = SearchFragment_.builder().build();
        searchFragment.setSearchDelegate(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, searchFragment);
        transaction.commit();
    }

    @Override
    public List<SearchRowDescriptor> search(String searchTerm, boolean isRepeat) {
        Log.i(TAG, "Searching for terms: " + searchTerm);

        // Only these five categories are searched; a current-location entry is requested too, and
        // isRepeat is passed through unchanged.
        List<SCLocation.LocationCategory> categories = new ArrayList<>();
        categories.add(SCLocation.LocationCategory.BusStop);
        categories.add(SCLocation.LocationCategory.Street);
        categories.add(SCLocation.LocationCategory.Address);
        categories.add(SCLocation.LocationCategory.Locality);
        categories.add(SCLocation.LocationCategory.Postcode);

        List<SCLocation> locations = locationManager.searchLocations(searchTerm, SCLocationManager.MyLocationInclusion.Included, categories, isRepeat);

        List<SearchRowDescriptor> rows = new ArrayList<>();

        // A null result gives an empty list. Unlike the bus search, rows are built whether or not
        // the fragment is attached.
        if (locations != null) {
            for(SCLocation location : locations) {
                SearchRowDescriptor rowDescriptor = new SearchRowDescriptor();

                // Only the name and icon are shown; no address line is set for location rows.
                rowDescriptor.setName(location.getName());
                rowDescriptor.setIconResId(getLocationIconResId(location));

                rowDescriptor.setScLocation(location);
                rows.add(rowDescriptor);
            }
        }

        return rows;
    }

    @Override
    public void onRowSelected(SearchRowDescriptor rowDescriptor) {
        // A row without a location passes null into the nearby-stops builder.
        SCLocation location = rowDescriptor.getScLocation();

        BusStopSearchResultFragment_.FragmentBuilder_ builder = BusStopSearchResultFragment_.loadNearbyStops().setLocation(location);
        // With no navigation provider, the selection is ignored.
        if (getNavigationProvider() != null)
            getNavigationProvider().transitToFragmentBuilder(builder);
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @Override
    public int getMinCharactersToSearch() {
        // Three characters are needed before a search runs, compared with one for bus services.
        return 3;
    }

    @Override
    public boolean allowsCurrentLocation() {
        return false;
    }

    public int getSearchIconResId() {
        return R.drawable.search_icon_busstop;
    }

    public int getLocationIconResId(SCLocation location) {
        // Only bus stop results get the bus stop icon; streets, addresses, localities and
        // postcodes all share the generic location icon.
        if (location.getCategory() == SCLocation.LocationCategory.BusStop) {
            return getSearchIconResId();
        } else {
            return R.drawable.search_icon_location;
        }
    }

    @Override
    public int getHintResId() {
        return R.string.enter_street_town_or_post_code;
    }

    @Override
    public boolean hasFavourites() {
        // Unlike the bus search, this delegate reports that it supports favourites.
        return true;
    }

    @Override
    public void clearSearchHistory() {
        searchHistoryManager.clearHistory(SearchHistoryManager.HistoryFileName.LOCATION_HISTORY);
    }

    @Override
    public void rememberSelection(SearchRowDescriptor row) {
        // Rows without a location are not saved.
        if (row.getScLocation() != null) {
            searchHistoryManager.saveHistory(row.getScLocation(), SearchHistoryManager.HistoryFileName.LOCATION_HISTORY);
        }
    }

    @Override
    public List<SearchRowDescriptor> getSearchHistoryElements() {

        List<SearchRowDescriptor> rows = new ArrayList<>();
        List<SCLocation> locations = searchHistoryManager.loadHistory(SearchHistoryManager.HistoryFileName.LOCATION_HISTORY, SCLocation.class);

        if(locations != null && locations.size() > 0) {

            for(SCLocation location : locations) {
                SearchRowDescriptor rowDescriptor = new SearchRowDescriptor();

                rowDescriptor.setName(location.getName());
                rowDescriptor.setIconResId(getLocationIconResId(location));

                rowDescriptor.setScLocation(location);
                // History rows get a callback that reuses onRowSelected; search rows get none
                // here.
                setRowCallback(rowDescriptor);
                rows.add(rowDescriptor);
            }
        }

        return rows;
    }

    private void setRowCallback(final SearchRowDescriptor row) {
        // The callback keeps a reference to this fragment for as long as the row holds it.
        Runnable callback = (() -> BusStopSearchFragment.this.onRowSelected(row));
        row.setCallback(callback);
    }
}
