/*
 * Presents a location prompt overlay with three choices: use the device's current location, pick
 * one in a picker screen, or skip. A current or picked location goes through selectLocation and
 * deliverLocation, which notify the registered listener and dismiss the overlay. The picked
 * location arrives through the subclass's onActivityResult. When no device location is available
 * the user is sent to a search screen with request code 666. closeOnSkip decides whether skipping
 * closes just the overlay or the whole host activity.
 */
package com.sydera.views.start;

import android.location.Location;

import com.sydera.R;
import com.sydera.logic.BrivivelTagManager;
import com.sydera.logic.location.SCLocationManager;
import com.sydera.model.common.GeoCode;
import com.sydera.model.common.SCLocation;
import com.sydera.views.base.OverlayFragment;
import com.sydera.views.home.MyLocationPickerActivity_;
import com.sydera.views.picker.search.SearchUseMyCurrentLocationDisabledActivity_;

public class SetLocationPromptScreenFragment extends OverlayFragment {

    /**
     * Set from fragment arguments or saved state by the subclass; false means skip only dismisses
     * the overlay.
     */
    boolean closeOnSkip = false;
    SCLocationManager locationManager;
    /**
     * Optional; deliverLocation still dismisses the overlay when no listener is set.
     */
    OnNewLocationSelectedListener locationSelectedListener;

    void buttonUseCurrentLocation() {
        getBrivivelTagManager().sendTag("locationSetClickEvent", BrivivelTagManager.Tag.builder().useCurrentLocation(Boolean.toString(true)).pickLocation(Boolean.toString(false)).skipLocation(Boolean.toString(false)).build());

        // A null location sends the user to the screen for the disabled current-location case
        // instead of delivering anything.
        Location l = locationManager.getCurrentUserLocation();
        if(l != null) {
            selectLocation(SCLocation.builder().currentLocation(true).geoCode(GeoCode.createNew(l)).build());
        } else {
            SearchUseMyCurrentLocationDisabledActivity_.intentBuilder(getActivity()).a(666);
        }
    }

    void buttonPickLocation() {
        // Launched from the fragment with 1008, the request code that onActivityResult reads the
        // picked location for.
        MyLocationPickerActivity_.intentBuilder(this).a(1008);
        getBrivivelTagManager().sendTag("locationSetClickEvent", BrivivelTagManager.Tag.builder().useCurrentLocation(Boolean.toString(false)).pickLocation(Boolean.toString(true)).skipLocation(Boolean.toString(false)).build());
    }

    void buttonSkip() {
        getBrivivelTagManager().sendTag("locationSetClickEvent", BrivivelTagManager.Tag.builder().useCurrentLocation(Boolean.toString(false)).pickLocation(Boolean.toString(false)).skipLocation(Boolean.toString(true)).build());
        // With closeOnSkip true the host activity is finished instead; if the fragment is
        // detached, only the tag is sent.
        if(!closeOnSkip) dismissOverlay();
        else if(getActivity() != null) getActivity().finish();
    }

    void fallbackToSearch() {
        dismissOverlay();

        SearchUseMyCurrentLocationDisabledActivity_.intentBuilder(getActivity()).a(666);
    }

    void selectLocation(SCLocation location) {
        // Null is ignored, so an empty pick leaves the overlay open.
        if(location != null) {
            deliverLocation(location);
        }
    }

    void deliverLocation(SCLocation location) {
        if(locationSelectedListener != null) {
            locationSelectedListener.onLocationSelected(location);
        }
        dismissOverlay();
    }

    public void setOnNewLocationSelectedListener(OnNewLocationSelectedListener listener) {
        locationSelectedListener = listener;
    }

    @Override
    public String getAnalyticsScreenName() {
        return getString(R.string.pick_a_location);
    }

    @Override
    public void onResume(){
        super.onResume();
        appSeeUtils.logScreen("locationPrompt");
        // attach runs on every resume; the null check covers a manager that has not been assigned
        // yet.
        if(locationManager != null)
            locationManager.attach();
    }

    public interface OnNewLocationSelectedListener {
        void onLocationSelected(final SCLocation location);
    }
}
