/*
 * Hosts a location search screen whose chosen place goes back to the calling activity.
 * showSearchFragment installs a search fragment with this activity as its delegate. The fragment
 * calls search to turn the location manager's matches into display rows, and
 * getSearchHistoryElements to load stored rows. A chosen row passes through rememberSelection,
 * which may append it to history, and then onRowSelected, which packs it into a RESULT_OK intent
 * through the subclass's addLocationExtras and finishes. History stays inert until a subclass
 * returns a non-null history file name, and icons, title, categories and analytics tag are also
 * hooks for subclasses.
 */
package com.sydera.views.picker.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;

import com.sydera.R;
import com.sydera.logic.SearchHistoryManager;
import com.sydera.logic.SearchHistoryManager.HistoryFileName;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.logic.location.SCLocationManager.MyLocationInclusion;
import com.sydera.model.common.SCLocation;
import com.sydera.model.common.SCLocation.LocationCategory;
import com.sydera.utils.ActionBarUtils;
import com.sydera.utils.FragmentHelper;
import com.sydera.views.common.SCActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseLocationPickerActivity extends SCActivity implements SearchDelegate {

    private static final String TAG = BaseLocationPickerActivity.class.getCanonicalName();

    /**
     * Assigned by the concrete activity; onResume skips attach while it is null, but search calls
     * it directly and expects it to be set.
     */
    protected SCLocationManager locationManager;

    /**
     * Every use is guarded by a non-null getHistoryFileName, so pickers without history may leave
     * it unset.
     */
    protected SearchHistoryManager historyManager;

    /**
     * Must be bound before onStart, where it is installed as the support action bar.
     */
    protected Toolbar toolbar;

    /**
     * Holds the last location passed to rememberSelection, even when that location is not written
     * to history.
     */
    private SCLocation selectedLocation;

    /**
     * Guards onStart so the toolbar is installed and configured once per instance rather than on
     * every restart.
     */
    protected boolean actionBarSet = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new instance has no action bar installed yet, whatever state was restored.
        actionBarSet = false;
    }

    protected void showSearchFragment() {
        SearchFragment f_ = SearchFragment_.builder().analyticsTagName(getAnalyticsTagName()).build();
        // Passing this as the delegate routes every search, history and selection callback from
        // the fragment back to this activity.
        f_.setSearchDelegate(this);

        FragmentHelper.replaceFragment(f_, R.id.fragmentContainer, getSupportFragmentManager());
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!actionBarSet) {
            setSupportActionBar(toolbar);
            ActionBarUtils.setUpActionBar(this, getSupportActionBar(), getActionBarTitle(), true);
            actionBarSet = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check lets an activity that never assigned a location manager still resume.
        if (locationManager != null) {
            locationManager.attach();
        }
    }

    protected String getActionBarTitle() {
        return getString(R.string.choose_a_location);
    }

    protected void goBack() {
        // Going through onBackPressed makes the toolbar's home button behave like the system back
        // key.
        onBackPressed();
    }

    @Override
    public List<SearchRowDescriptor> search(String keyWords, boolean allowMyLocation) {
        Log.i(TAG, "Searching for terms: " + keyWords);

        List<SCLocation> searchLocations = locationManager.searchLocations(
                keyWords,
                isMyLocationIcludedForSearch() ? MyLocationInclusion.Included : MyLocationInclusion.Excluded,
                getSearchCategoryLimit(),
                allowMyLocation
        );

        List<SearchRowDescriptor> items = new ArrayList<>();

        if (searchLocations != null) {
            for (SCLocation searchLocation : searchLocations) {
                SearchRowDescriptor item = new SearchRowDescriptor();
                item.setName(searchLocation.getName());
                item.setIconResId(getIconResId(searchLocation));
                item.setScLocation(searchLocation);
                items.add(item);
            }
        }

        return items;
    }

    protected List<LocationCategory> getSearchCategoryLimit() {
        // A fresh list is built on each call, so the caller may change it; subclasses override
        // this to narrow or widen the searched categories.
        List<LocationCategory> searchCategoryLimit = new ArrayList<>();
        searchCategoryLimit.add(LocationCategory.BusStop);
        searchCategoryLimit.add(LocationCategory.Street);
        searchCategoryLimit.add(LocationCategory.Address);
        searchCategoryLimit.add(LocationCategory.Locality);
        searchCategoryLimit.add(LocationCategory.Postcode);
        return searchCategoryLimit;
    }

    public int getIconResId(SCLocation scLocation) {
        // Every location gets getDefaultIconResId here, so overriding that method alone changes
        // the icon of all rows unless this one is overridden too.
        return getDefaultIconResId();
    }

    @Override
    public void onRowSelected(SearchRowDescriptor rowDescriptor) {

        SCLocation rowLocation = rowDescriptor.getScLocation();

        Intent data = new Intent();
        addLocationExtras(data, rowLocation);
        setResult(RESULT_OK, data);
        this.finish();
    }

    @Override
    public void clearSearchHistory() {
        // Does nothing when the picker keeps no history.
        if (getHistoryFileName() != null) {
            historyManager.clearHistory(getHistoryFileName());
        }
    }

    @Override
    public void rememberSelection(SearchRowDescriptor rowDescriptor) {
        // A null row is ignored, and the device's current location is never stored, so history
        // holds only fixed places.
        if (rowDescriptor != null) {
            selectedLocation = rowDescriptor.getScLocation();
            if (getHistoryFileName() != null && selectedLocation != null && !selectedLocation.isCurrentLocation()) {
                historyManager.saveHistory(selectedLocation, getHistoryFileName());
            }
        }
    }

    @Override
    public List<SearchRowDescriptor> getSearchHistoryElements() {
        // Returns null rather than an empty list when the picker has no history file, so the
        // caller can tell no history from empty history. Otherwise each stored location becomes a
        // row whose callback selects it again.
        if (getHistoryFileName() != null) {
            final List<SearchRowDescriptor> itemsHistoric = new ArrayList<>();
            List<SCLocation> locationHistory = historyManager.loadHistory(getHistoryFileName(), SCLocation.class);

            if (locationHistory != null && locationHistory.size() > 0) {
                for (SCLocation scLocation : locationHistory) {
                    final SearchRowDescriptor item = new SearchRowDescriptor();

                    item.setName(scLocation.getName());
                    item.setIconResId(getIconResId(scLocation));
                    item.setScLocation(scLocation);

                    setRowCallback(item);

                    itemsHistoric.add(item);
                }
            }

            return itemsHistoric;
        }
        return null;
    }

    // Selecting a history row stores it again and returns it as the result.
    private void setRowCallback(final SearchRowDescriptor item) {
        item.setCallback(() -> {
            rememberSelection(item);
            onRowSelected(item);
        });
    }

    public int getDefaultIconResId() {
        return R.drawable.search_icon_location;
    }

    /**
     * Each subclass decides which extra keys the caller reads back from the result intent.
     */
    protected abstract void addLocationExtras(Intent data, SCLocation rowLocation);

    @Override
    public boolean allowsCurrentLocation() {
        return true;
    }

    protected String getAnalyticsTagName() {
        return null;
    }

    protected HistoryFileName getHistoryFileName() {
        return null;
    }

    @Override
    public int getMinCharactersToSearch() {
        return 3;
    }

    protected boolean isMyLocationIcludedForSearch() {
        return true;
    }

    @Override
    public boolean hasFavourites() {
        return false;
    }

    @Override
    public int getHintResId() {
        return R.string.enter_street_town_or_post_code;
    }
}
