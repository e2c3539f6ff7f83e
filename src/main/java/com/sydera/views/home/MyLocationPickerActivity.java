/*
 * Location picker screen on top of BaseLocationPickerActivity that supplies its icon, an analytics
 * tag taken from a string resource and a screen log on every resume. The chosen SCLocation is
 * wrapped by Parcels under the UserLocation key, the same key HomePageFragment_ unwraps in
 * onActivityResult.
 */
package com.sydera.views.home;

import android.content.Intent;

import com.sydera.R;
import com.sydera.model.common.SCLocation;
import com.sydera.views.picker.search.BaseLocationPickerActivity;

import org.parceler.Parcels;

public class MyLocationPickerActivity extends BaseLocationPickerActivity {

    @Override
    public int getDefaultIconResId() {
        return R.drawable.search_icon_location;
    }

    @Override
    protected String getAnalyticsTagName() {
        return getString(R.string.choose_a_location);
    }

    @Override
    protected void onResume() {
        super.onResume();
        appSeeUtils.logScreen("findLocation");
    }

    @Override
    protected void addLocationExtras(Intent extras, SCLocation loc) {
        extras.putExtra("UserLocation", Parcels.wrap(loc));
    }

    @Override
    protected boolean isMyLocationIcludedForSearch() {
        return false;
    }
}
