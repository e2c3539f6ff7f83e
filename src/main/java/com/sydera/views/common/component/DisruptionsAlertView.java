package com.sydera.views.common.component;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.model.itinerary.Situation;
import com.sydera.utils.BackingListAdapter;
import com.sydera.views.base.OverlayFragment;

import java.util.List;

/**
 *
 * This is the view for displaying disruption / bus status alerts in a list
 * in the alert view.
 */
public class DisruptionsAlertView extends OverlayFragment {

    ListView listView;

    View wrapper;

    /** The list of items to display */
    List<Situation> situations;

    /**
     * Sets the list of situations to display in the {@link ListView}
     * @param situations the list of situations
     */
    public void setSituations(List<Situation> situations) {
        this.situations = situations;
    }

    /**
     * Populates the list from {@code situations}.
     */
    void populateList() {

        DisruptionsAdapter disruptionsAdapter = new DisruptionsAdapter();
        // situations may still be null if setSituations was not called before the view was bound.
        disruptionsAdapter.setBackingList(situations);
        listView.setAdapter(disruptionsAdapter);

        // Focusing the wrapper lets accessibility services announce the alert once the list is
        // filled.
        wrapper.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);

    }

    @Override
    public void onResume() {
        super.onResume();
        appSeeUtils.logScreen("disruptionAlert");
    }

    /**
     * Closes this view
     */
    void close_button() {
        closeOverlay(true);
    }

    /**
     * This is the adapter used for displaying disruptions.
     *
     */
    private class DisruptionsAdapter extends BackingListAdapter<Situation> {

        /**
         * Constructor
         */
        public DisruptionsAdapter() {
            super();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                                            Context.LAYOUT_INFLATER_SERVICE);
                // Rows are inflated without a parent, so root layout parameters in the row layout
                // are ignored.
                convertView = inflater.inflate(R.layout.cell_alert_disruptions_info, null);
            }

            TextView title = (TextView) convertView.findViewById(R.id.tvTitle);
            TextView description = (TextView) convertView.findViewById(R.id.tvDescription);

            Situation info = (Situation) getItem(position);

            title.setText(info.getTitle());
            // Descriptions are HTML; the link movement method makes links in them tappable.
            description.setText(Html.fromHtml(info.getDescription()));
            description.setMovementMethod(LinkMovementMethod.getInstance());

            return convertView;
        }

    }

}
