/*
 * Ends an alert screen with one of three results: RESULT_OK with EXTRA_SHOULD_SAVE true, RESULT_OK
 * with it false, or RESULT_CANCELED with no data.
 */
package com.sydera.views.account;

import android.app.Activity;
import android.content.Intent;

import com.sydera.views.base.BaseFragmentWithTopBar;

public class DoYouWantToSaveAccountDataAlertFragment extends BaseFragmentWithTopBar {
    /**
     * Boolean extra the caller reads on RESULT_OK; it is absent when the user cancels.
     */
    public static final String EXTRA_SHOULD_SAVE = "extra_should_save";

    void onSaveClicked() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SHOULD_SAVE, true);
        finishWithResult(Activity.RESULT_OK, intent);
    }

    void onDontSaveClicked() {
        returnWithoutSaving();

    }

    void onCancelClicked() {
        finishWithResultCode(Activity.RESULT_CANCELED);
    }

    // Swallows touches on the panel so they don't reach the views behind it
    void ignoreTouch() {

    }

    private void returnWithoutSaving() {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_SHOULD_SAVE, false);
        finishWithResult(Activity.RESULT_OK, intent);
    }
}
