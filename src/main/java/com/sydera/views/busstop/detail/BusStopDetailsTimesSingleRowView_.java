/*
 * Concrete row view made through create(context). The constructor sets timeProvider from
 * SystemTimeProvider_. onFinishInflate then inflates view_bus_stop_details_times_single into this
 * view, and a(a_2) binds the child views, builds timeFields and installs the click listener. The
 * inflated flag stops a repeat onFinishInflate from inflating the layout twice.
 */
package com.sydera.views.busstop.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.views.base.LiveIcnsAnimateView;
import com.sydera.views.common.component.MultiStyleTextField;
import com.sydera.views.picker.daytimepicker.SystemTimeProvider_;

import java.util.ArrayList;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class BusStopDetailsTimesSingleRowView_ extends BusStopDetailsTimesSingleRowView implements a_2, b {
    private boolean inflated = false;
    private final c lifecycleHelper = new c();

    public static BusStopDetailsTimesSingleRowView create(Context context) {
        BusStopDetailsTimesSingleRowView_ instance_ = new BusStopDetailsTimesSingleRowView_(context);
        // The view is not built from XML, so onFinishInflate is called here to create the children
        // before any setData call.
        instance_.onFinishInflate();
        return instance_;
    }

    public BusStopDetailsTimesSingleRowView_(Context context) {
        super(context);
        this.initialize();
    }

    @Override
    public void onFinishInflate() {
        if(!this.inflated) {
            this.inflated = true;
            inflate(this.getContext(), R.layout.view_bus_stop_details_times_single, this);
            this.lifecycleHelper.a((a_2) this);
        }

        super.onFinishInflate();
    }

    private void initialize() {
        c previousNotifier = c.a(this.lifecycleHelper);
        c.a((b) this);
        // Set in the constructor before inflation, so the time provider exists by the time setData
        // formats times.
        this.timeProvider = SystemTimeProvider_.create(this.getContext());
        c.a(previousNotifier);
    }

    @Override
    public <T extends View> T a(int id) {
        return this.findViewById(id);
    }

    @Override
    public void a(a_2 hasViews) {
        this.busNameText = (TextView) hasViews.a(R.id.busName);
        this.towardsText = (TextView) hasViews.a(R.id.towards);
        this.timeField = (MultiStyleTextField) hasViews.a(R.id.time);
        this.nextTimeField2 = (MultiStyleTextField) hasViews.a(R.id.nextTime2);
        this.nextTimeField3 = (MultiStyleTextField) hasViews.a(R.id.nextTime3);
        this.iconView = (ImageView) hasViews.a(R.id.icon);
        this.liveIconView = (LiveIcnsAnimateView) hasViews.a(R.id.liveIconAnimation);
        // Only non-null views are added, in the order time, nextTime2, nextTime3, matching the
        // event index. A missing view shifts the later times down one slot.
        ArrayList<MultiStyleTextField> timeTextFields = new ArrayList<>();
        if (this.timeField != null) timeTextFields.add(this.timeField);
        if (this.nextTimeField2 != null) timeTextFields.add(this.nextTimeField2);
        if (this.nextTimeField3 != null) timeTextFields.add(this.nextTimeField3);
        this.timeFields = timeTextFields;
        // Installed after binding, once the row's views are in place.
        this.setupClickListener();
    }
}
