/*
 * Card that lists facilities, one inflated cell_facility row per facility with its icon and
 * description, and reports collapse requests to a FacilitiesDisplayer. container and inflater must
 * be set before setUpFacilities runs.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.itinerary.Facility;

import java.util.List;

public class FacilitiesExpandedView extends CardView {

    ViewGroup container;

    LayoutInflater inflater;

    private FacilitiesDisplayer displayer;

    public FacilitiesExpandedView(Context context) {
        super(context);
    }

    public FacilitiesExpandedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Walks the list from last to first and inserts each row at index 0, so the rows end up in
     * list order ahead of anything container already holds. For [A, B, C], C goes in first, then B
     * before it, then A, giving A, B, C. A second call adds rows without removing the old ones.
     */
    public void setUpFacilities(List<Facility> facilities, FacilitiesDisplayer displayer) {
        this.displayer = displayer;

        for (int i = facilities.size() - 1; i >= 0; i--) {
            Facility facility = facilities.get(i);
            View facilityView = inflater.inflate(R.layout.cell_facility, this, false);
            ImageView iconView = (ImageView) facilityView.findViewById(R.id.iconFacility);
            TextView textView = (TextView) facilityView.findViewById(R.id.tvFacility);

            iconView.setImageDrawable(getResources().getDrawable(facility.getIconResId()));
            textView.setText(getResources().getText(facility.getDescResId()));
            container.addView(facilityView, 0);
        }
    }

    /**
     * Uses the displayer from the most recent setUpFacilities call; before that call displayer is
     * null.
     */
    void onCollapse() {
        displayer.onCollapse(this);
    }

    /**
     * Implemented by whatever shows and hides the expanded facilities card.
     */
    public interface FacilitiesDisplayer {
        void showFacilities(List<Facility> facilities, int x, int y);

        void onCollapse(View sender);
    }
}
