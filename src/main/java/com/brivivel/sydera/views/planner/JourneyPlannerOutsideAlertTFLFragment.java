/*
 * Variant of the journey-planner outside-area alert that shows its own layout with two buttons.
 * newInstance puts the target URL into the arguments bundle under "externalUrl". onCreateView
 * reads it back into the inherited externalUrl field. The primary button opens that URL with an
 * ACTION_VIEW intent, or cancels the flow when it is missing. The secondary button hands off to
 * the parent's handleSecondaryAction.
 */
package com.brivivel.sydera.views.planner;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivivel.sydera.R;

public class JourneyPlannerOutsideAlertTFLFragment extends JourneyPlannerOutsideAlertFragment {
    public static  String TAG = JourneyPlannerOutsideAlertTFLFragment.class.getSimpleName();

    /**
     * The key "externalUrl" used here must match the one read in onCreateView. If they differ, the
     * field is never filled.
     */
    public static JourneyPlannerOutsideAlertTFLFragment newInstance(String externalUrl) {
        Bundle args = new Bundle();
        args.putString("externalUrl",externalUrl);
        JourneyPlannerOutsideAlertTFLFragment journeyPlannerOutsideAlertTFLFragment = new JourneyPlannerOutsideAlertTFLFragment();
        journeyPlannerOutsideAlertTFLFragment.setArguments(args);
        return journeyPlannerOutsideAlertTFLFragment;
    }

    View primaryButton;



    @Override
    void openExternalUrl() {
        // Null and empty are both sent to cancelFlow. For example, newInstance("") stores an empty
        // string, so a primary tap cancels the flow instead of launching a browser intent.
        if ((externalUrl !=null) && (!externalUrl.isEmpty())) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(externalUrl));
            getContext().startActivity(i);
            // The flag is set only after startActivity returns without throwing.
            externalUrlOpened = true;
        } else {
            //cancel this flow if we have no url
            cancelFlow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's onCreateView still runs for its side effects, but its returned view is
        // replaced on the next line by this class's own layout.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        view =  inflater.inflate(R.layout.fragment_journeyplanner_outside_alert_tfl, container, false);
        primaryButton = view.findViewById(R.id.primary_button);
        secondaryButton = view.findViewById(R.id.secondary_button);
        primaryButton.setOnClickListener(this::onPrimaryButtonClicked);
        secondaryButton.setOnClickListener(this::onSecondaryButtonClicked);

        // If the arguments are missing or lack the key, externalUrl keeps its previous value, and
        // openExternalUrl then decides based on that value.
        Bundle args = getArguments();
        if (args!=null) {
            if (args.containsKey("externalUrl")) {
                externalUrl = args.getString("externalUrl");
            }
        }
        return view;
    }

    private void onPrimaryButtonClicked(View view) {
        openExternalUrl();
    }

    private void onSecondaryButtonClicked(View view) {
        handleSecondaryAction();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
