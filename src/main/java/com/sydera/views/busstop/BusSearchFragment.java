/*
 * Screen for finding a bus service or its timetable: it hosts a child search fragment and acts as
 * that fragment's delegate. Typed terms go to the bus service manager, and each matching Service
 * becomes a row with a label, a description and a mode icon. Selecting a row opens the route
 * details tabs for that service. The showTimetable flag picks the title and tells that screen
 * whether to start on the timetable. rememberSelection stores a row's service in the bus history
 * file, and getSearchHistoryElements reads it back as rows that carry tap callbacks.
 */
package com.sydera.views.busstop;

import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.sydera.R;
import com.sydera.logic.BusServiceManager;
import com.sydera.logic.SearchHistoryManager;
import com.sydera.model.itinerary.ItineraryLeg;
import com.sydera.model.itinerary.Service;
import com.sydera.views.base.BaseFragmentWithTopBar;
import com.sydera.views.busstop.busroute.RouteDetailsTabsFragment_;
import com.sydera.views.common.component.SCEditText;
import com.sydera.views.picker.search.SearchDelegate;
import com.sydera.views.picker.search.SearchFragment;
import com.sydera.views.picker.search.SearchFragment_;
import com.sydera.views.picker.search.SearchRowDescriptor;

import java.util.ArrayList;
import java.util.List;

public class BusSearchFragment extends BaseFragmentWithTopBar implements SearchDelegate {

    private static final String TAG = BusSearchFragment.class.getCanonicalName();

    /**
     * Assigned by the subclass before onCreate runs; every search goes through it.
     */
    BusServiceManager busServiceManager;

    /**
     * Reads and writes the bus history file; it is also assigned before onCreate.
     */
    SearchHistoryManager searchHistoryManager;

    /**
     * Filled from the showTimetableOnStart argument and left false when that argument is absent.
     */
    boolean showTimetable;

    /**
     * Replaces whatever is in fragmentContainer with a new search fragment that has this fragment
     * as its delegate, so its search and row events call back here.
     */
    void showSearchFragment() {
        SearchFragment searchFragment = SearchFragment_.builder().build();
        searchFragment.setSearchDelegate(this);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, searchFragment);
        transaction.commit();
    }

    @Override
    public String getTitle() {
        if (!showTimetable)
            return getStringIfAdded(R.string.find_a_bus);
        else
            return getStringIfAdded(R.string.find_a_timetable);
    }

    @Override
    public void onResume() {
        // The screen is logged before super.onResume, and the open-screen tag is sent after it.
        appSeeUtils.logScreen("findBus");
        super.onResume();
        sendOpenScreenTag();
    }

    @Override
    public List<SearchRowDescriptor> search(String searchTerm, boolean isRepeat) {
        Log.i(TAG, "Searching for terms: " + searchTerm);

        List<Service> services = busServiceManager.findBuses(searchTerm);

        List<SearchRowDescriptor> rows = new ArrayList<>();

        // A null result gives an empty list, and so does a detached fragment, even when services
        // matched.
        if (services != null && isAdded()) {
            for(Service service : services) {
                SearchRowDescriptor rowDescriptor = new SearchRowDescriptor();

                // Label example: number 42 gives "42 " with a trailing space. A mode format such
                // as "Bus %s" turns that into "Bus 42 ". A mode with no format resets the label to
                // the bare number, which may be null. With no mode, the label stays "42 ".
                String no = "";
                if (service.getServiceNumber() != null && !service.getServiceNumber().isEmpty()) {
                   no = service.getServiceNumber() + " ";
                }

                if (service.getMode() != null) {
                    if (service.getMode().getTransportModeTextForNumberResId() != null) {
                        // If the fragment detaches, getStringIfAdded returns "", and formatting ""
                        // yields an empty label.
                        no = String.format(getStringIfAdded(service.getMode().getTransportModeTextForNumberResId()), no);
                    } else {
                        no = service.getServiceNumber();
                    }
                }

                rowDescriptor.setName(no);
                if (service.getDescription() != null) {
                    rowDescriptor.setAddress(service.getDescription());
                }
                rowDescriptor.setIconResId(getModeIconResId(service.getMode()));

                rowDescriptor.setService(service);
                rows.add(rowDescriptor);
            }
        }

        return rows;
    }

    /**
     * getString needs an attached fragment. Otherwise this returns an empty string, so callers get
     * blank text instead of an exception.
     */
    public String getStringIfAdded(int resourceId) {
        if (isAdded() && !isDetached())
            return getString(resourceId);
        else
            return "";
    }

    /**
     * Assumes the row holds a service; with no mode the plain service number is used as the label.
     */
    @Override
    public void onRowSelected(SearchRowDescriptor rowDescriptor) {
        Service service = rowDescriptor.getService();
        // The keyboard is dismissed before the screen changes.
        hideKeyboard(new SCEditText(getContext()));

        // This builds the same label as search but without the trailing space: number 42 with "Bus
        // %s" gives "Bus 42". The description is passed as is and may be null.
        RouteDetailsTabsFragment_.FragmentBuilder_ builder = RouteDetailsTabsFragment_.setupTabs()
                .setServiceId(service.getServiceId())
                .setBusesNo(service.getMode() != null && service.getMode().getTransportModeTextForNumberResId() != null ? String.format(getStringIfAdded(service.getMode().getTransportModeTextForNumberResId()), service.getServiceNumber()) : service.getServiceNumber())
                .setBusesTowards(service.getDescription())
                .setShowTimetableOnStart(showTimetable);
        // With no navigation provider, the builder is dropped and nothing happens.
        if (getNavigationProvider() != null)
            getNavigationProvider().transitToFragmentBuilder(builder);
    }

    @Override
    public boolean shouldShowBasket() {
        return false;
    }

    @Override
    public int getMinCharactersToSearch() {
        // A single character is enough to start a search, because service numbers can be short.
        return 1;
    }

    @Override
    public boolean allowsCurrentLocation() {
        return false;
    }

    public int getSearchIconResId() {
        return R.drawable.plan_icon_bus;
    }

    /**
     * The mode's own icon is used only when the mode exists and its search icon id is set;
     * otherwise the generic bus search icon is returned.
     */
    public int getModeIconResId(ItineraryLeg.TransportMode mode) {
        if (mode != null && mode.getTransportModeSearchIconResId() != null)
            return mode.getTransportModeIconResId();
        else
            return getSearchIconResId();
    }

    @Override
    public int getHintResId() {
        return R.string.hint_search_bus;
    }

    @Override
    public boolean hasFavourites() {
        return false;
    }

    @Override
    public void clearSearchHistory() {
        searchHistoryManager.clearHistory(SearchHistoryManager.HistoryFileName.BUS_HISTORY);
    }

    @Override
    public void rememberSelection(SearchRowDescriptor row) {
        // Rows without a service are not written to history.
        if (row.getService() != null) {
            searchHistoryManager.saveHistory(row.getService(), SearchHistoryManager.HistoryFileName.BUS_HISTORY);
        }
    }

    @Override
    public List<SearchRowDescriptor> getSearchHistoryElements() {

        List<SearchRowDescriptor> rows = new ArrayList<>();
        List<Service> services = searchHistoryManager.loadHistory(SearchHistoryManager.HistoryFileName.BUS_HISTORY, Service.class);

        // Each history row gets the same label and icon rules as search rows in search.
        if(services != null && services.size() > 0) {

            for(Service service : services) {
                SearchRowDescriptor rowDescriptor = new SearchRowDescriptor();

                String no = "";
                if (service.getServiceNumber() != null && !service.getServiceNumber().isEmpty()) {
                    no = service.getServiceNumber() + " ";
                }
                if (service.getMode() != null) {
                    if (service.getMode().getTransportModeTextForNumberResId() != null) {
                        no = String.format(getStringIfAdded(service.getMode().getTransportModeTextForNumberResId()), no);
                    } else {
                        no = service.getServiceNumber();
                    }
                }
                rowDescriptor.setName(no);
                if (service.getDescription() != null) {
                    rowDescriptor.setAddress(service.getDescription());
                }
                rowDescriptor.setIconResId(getModeIconResId(service.getMode()));

                rowDescriptor.setService(service);
                // History rows get a callback that reuses onRowSelected; rows from search are left
                // without one.
                setRowCallback(rowDescriptor);
                rows.add(rowDescriptor);
            }
        }

        return rows;
    }

    private void setRowCallback(final SearchRowDescriptor row) {
        // The lambda keeps this fragment and the row alive as long as the row holds the callback.
        Runnable callback = (() -> BusSearchFragment.this.onRowSelected(row));
        row.setCallback(callback);
    }
}
