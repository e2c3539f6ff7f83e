/*
 * Specialises the home location picker for a work address, supplying its own class tag, the work
 * search-history file and the "WorkLocation" extra key.
 */
package com.sydera.views.home;

import android.content.Intent;

import com.sydera.logic.SearchHistoryManager;
import com.sydera.model.common.SCLocation;

import org.parceler.Parcels;

public class WorkLocationPickerActivity
        extends HomeLocationPickerActivity {

    /**
     * Canonical name of this class, returned by getClassTag.
     */
    private static final String classTag = WorkLocationPickerActivity.class.getCanonicalName();

    @Override
    public String getClassTag() {
        return classTag;
    }

    @Override
    protected SearchHistoryManager.HistoryFileName getHistoryFileName() {
        return SearchHistoryManager.HistoryFileName.USER_LOCATION_WORK_HISTORY;
    }

    @Override
    protected void addLocationExtras(Intent data, SCLocation location) {
        data.putExtra("WorkLocation", Parcels.wrap(location));
    }

    /**
     * On cancel it still puts "WorkLocation" into the result, holding a wrapped null, under the
     * same key addLocationExtras uses for a chosen location.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent resultIntent = new Intent();
        resultIntent.putExtra("WorkLocation", Parcels.wrap(null));
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

}
