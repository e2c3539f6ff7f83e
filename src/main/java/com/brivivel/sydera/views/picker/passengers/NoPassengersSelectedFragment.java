/*
 * A dialog fragment that inflates a layout with one SCButton and closes itself through
 * dismissDialog when that button is tapped.
 */
package com.brivivel.sydera.views.picker.passengers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.sydera.R;
import com.brivivel.sydera.views.base.BaseDialogFragment;
import com.brivivel.sydera.views.common.component.SCButton;

public class NoPassengersSelectedFragment extends BaseDialogFragment {

    SCButton button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the framework adds the returned view to container itself.
        View v = inflater.inflate(R.layout.fragment_no_passengers_selected, container, false);

        button = (SCButton) v.findViewById(R.id.button);
        button.setOnClickListener(this::onButtonClicked);

        return v;
    }

    private void onButtonClicked(View v) {
        dismissDialog();
    }
}
