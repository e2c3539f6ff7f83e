/*
 * Dialog asking whether a new card should be saved, with two buttons. "Proceed without saving"
 * sends extra_should_save=false to the target fragment as an OK result with request code 12356,
 * then closes the dialog. The dismiss button only closes it, so the target gets no result in that
 * case. Only the false value is sent from this class.
 */
package com.brivivel.sydera.views.buy.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;

public class DoYouWantToSaveNewCardAlertFragment extends BaseDialogFragment {

    public static String TAG = "DoYouWantToSaveNewCardAlertFragment";

    SCButton dontSaveButton;
    SCButton dismissButton;


    /**
     * getTargetFragment() is used directly, so a target fragment must be set before this button is
     * pressed.
     */
    private void returnNotSaved() {
        Intent intent = new Intent();
        intent.putExtra("extra_should_save", false);

        // The target's onActivityResult must match request code 12356 to tell this answer apart
        // from other results.
        getTargetFragment().onActivityResult(12356, Activity.RESULT_OK, intent);

        dismissDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(2131493157, container, false);

        dontSaveButton = v.findViewById(R.id.proceedWithoutSavingButton);
        dontSaveButton.setOnClickListener(this::onDontSaveClicked);

        dismissButton = v.findViewById(R.id.dismissButton);
        dismissButton.setOnClickListener(this::onDismissClicked);

        return v;
    }

    private void onDontSaveClicked(View v) {
        returnNotSaved();
    }

    private void onDismissClicked(View v) {
        dismissWithoutSaving();
    }

    public static DoYouWantToSaveNewCardAlertFragment newInstance() {
        return new DoYouWantToSaveNewCardAlertFragment();
    }

    /**
     * Closes without notifying the target fragment.
     */
    void dismissWithoutSaving() {
        dismissDialog();
    }
}
