/*
 * Shows one departure row: the service label, the destination, up to three departure times, a
 * transport-mode icon and a live indicator. setData fills these from a BusWithEventsUIModel and
 * keeps it, so a click reports that model to the listener. The subclass fills timeFields and calls
 * setupClickListener.
 */
package com.sydera.views.busstop.detail;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.base.LiveIcnsAnimateView;
import com.sydera.views.common.component.MultiStyleTextField;
import com.sydera.views.picker.daytimepicker.TimeProvider;

import java.util.List;

public class BusStopDetailsTimesSingleRowView extends RelativeLayout {

    TextView busNameText;

    TextView towardsText;

    MultiStyleTextField timeField;

    MultiStyleTextField nextTimeField2;

    MultiStyleTextField nextTimeField3;

    ImageView iconView;

    LiveIcnsAnimateView liveIconView;

    /**
     * Ordered by event position; index 0 also controls the live icon.
     */
    List<MultiStyleTextField> timeFields;

    TimeProvider timeProvider;

    public interface OnBusStopDetailsSingleRowClicked {
        void onRowClicked(@Nullable BusWithEventsUIModel busWithEvents);
    }

    OnBusStopDetailsSingleRowClicked clickListener;

    public void setOnBusStopDetailsSingleRowClicked(OnBusStopDetailsSingleRowClicked clickListener) {
        this.clickListener = clickListener;
    }

    public BusStopDetailsTimesSingleRowView(Context context) {
        super(context);
    }

    void setupClickListener() {
        // The listener is read at click time, so one set after this call still receives clicks. A
        // null model is passed through unchanged.
        setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onRowClicked(busWithEvents);
            }
        });
    }

    BusWithEventsUIModel busWithEvents;

    public void setData(BusWithEventsUIModel busWithEvents) {
        this.busWithEvents = busWithEvents;

        // Nothing to render without a model that has at least one event, so the row is cleared.
        if (busWithEvents == null || busWithEvents.getEvents().isEmpty()) {
            busNameText.setText("");
            busNameText.setContentDescription(null);
            towardsText.setText("");
            liveIconView.setVisibility(GONE);
            clearTimeFields(0);
            return;
        }

        String busNumber = busWithEvents.getBusName();
        String towards = busWithEvents.getTowards();

        // When the mode has no icon, the previously set image stays.
        if (busWithEvents.getMode().getTransportModeIconResId() != null)
            iconView.setImageResource(busWithEvents.getMode().getTransportModeIconResId());

        // Without a format resource, busNameText and its description are left untouched. With one,
        // the description joins the label and the "to" text with a space.
        if (busWithEvents.getMode().getTransportModeTextForNumberResId() != null) {
            String busNumberText = String.format(getResources().getString(busWithEvents.getMode().getTransportModeTextForNumberResId()), busNumber);
            busNameText.setText(busNumberText);
            busNameText.setContentDescription(String.format("%s %s", TextUtils.isEmpty(busNumberText) ? "" : busNumberText, String.format(getResources().getString(R.string.to_x), towards)));
        }

        towardsText.setText(String.format(getResources().getString(R.string.to_x), towards));
        // Hidden from accessibility because busNameText's description already includes the "to"
        // text.
        towardsText.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
        // Handles at most three events. timeFields must hold at least as many entries as the
        // events handled, or get(i) throws.
        for (int i = 0; i < busWithEvents.getEvents().size() && i < 3; i++) {
            EventUIModel event = busWithEvents.getEvents().get(i);
            if (event.isLiveTime()) {
                // Child 0 shows a scheduled time, child 1 a live time and child 2 a live cancelled
                // time; cancellation is only shown for live times.
                timeFields.get(i).selectChild(event.isCancelled() ? 2 : 1);
                if (i == 0)
                    liveIconView.setVisibility(VISIBLE);
            } else {
                timeFields.get(i).selectChild(0);
                if (i == 0)
                    liveIconView.setVisibility(GONE);
            }

            String displayTime = event.formatDisplayTime(this.getContext(), timeProvider.getTimeMillis());
            // The second time gets a trailing ", " only when a third follows. For events A, B and
            // C the fields read "A", "B, " and "C"; for A and B they read "A" and "B".
            if (i == 1 && busWithEvents.getEvents().size() >= 3) {
                timeFields.get(i).setText(String.format("%s, ", displayTime));
            } else {
                timeFields.get(i).setText(displayTime);
            }
            timeFields.get(i).setContentDescription(event.getOptionalDisplayTime(this.getContext(), timeProvider.getTimeMillis()));
        }
        // Blanks the fields past the last event. With 2 events index 2 is cleared; with 5 events
        // the start is at least the size, so nothing changes.
        clearTimeFields(busWithEvents.getEvents().size());
    }

    /**
     * With from = 0 every time field is blanked.
     */
    private void clearTimeFields(int from) {
        for (int i = from; i < timeFields.size(); i++) {
            timeFields.get(i).setText("");
            timeFields.get(i).setContentDescription(null);
        }
    }
}
