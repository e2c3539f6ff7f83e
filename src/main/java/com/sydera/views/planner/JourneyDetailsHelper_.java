/*
 * Supplies one shared JourneyDetailsHelper, created on first request from the application context
 * with its inflater and context fields filled in.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.view.LayoutInflater;

import org.a.a.c.c;

public final class JourneyDetailsHelper_ extends JourneyDetailsHelper {
    private static JourneyDetailsHelper_ instance_;
    private Context context_;

    private JourneyDetailsHelper_(Context context) {
        this.context_ = context;
    }

    public static JourneyDetailsHelper_ getInstance(Context context) {
        // Later calls return the first instance whatever context they pass. Because it is built
        // from the application context, the helper never holds an activity.
        if (instance_ == null) {
            // The notifier c.a returns here is handed back to c.a once the instance is set up.
            c previousNotifier = c.a((c) null);
            instance_ = new JourneyDetailsHelper_(context.getApplicationContext());
            instance_.initFields();
            c.a(previousNotifier);
        }
        return instance_;
    }

    private void initFields() {
        this.inflater = (LayoutInflater) this.context_.getSystemService("layout_inflater");
        this.context = this.context_;
    }
}
