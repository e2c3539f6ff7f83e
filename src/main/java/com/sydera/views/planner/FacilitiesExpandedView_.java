/*
 * Subclass of FacilitiesExpandedView that inflates view_facilities_expanded into itself, gets the
 * system LayoutInflater during construction, binds container and sends clicks on buttonLess to
 * onCollapse. Both constructors run init, so inflater is set before any setUpFacilities call.
 * onFinishInflate, called by build or by layout inflation, inflates once and then hands the view
 * to viewNotifier.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class FacilitiesExpandedView_ extends FacilitiesExpandedView implements a_2, b {
    private boolean alreadyInflated = false;
    private final c viewNotifier = new c();

    /**
     * Needed for views made in code, because otherwise only layout inflation would call
     * onFinishInflate.
     */
    public static FacilitiesExpandedView build(Context context) {
        FacilitiesExpandedView_ instance = new FacilitiesExpandedView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public FacilitiesExpandedView_(Context context) {
        super(context);
        this.init();
    }

    public FacilitiesExpandedView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    /**
     * The flag makes inflation a one-time step; a second inflation would add a second copy of the
     * card's content.
     */
    public void onFinishInflate() {
        if (!this.alreadyInflated) {
            this.alreadyInflated = true;
            inflate(this.getContext(), R.layout.view_facilities_expanded, this);
            this.viewNotifier.a((a_2) this);
        }

        super.onFinishInflate();
    }

    private void init() {
        c previousNotifier = c.a(this.viewNotifier);
        c.a((b)this);
        // The string is the value of Context.LAYOUT_INFLATER_SERVICE; setUpFacilities uses this
        // inflater to create each facility row.
        this.inflater = (LayoutInflater)this.getContext().getSystemService("layout_inflater");
        c.a(previousNotifier);
    }

    public <T extends View> T a(int id) {
        return this.findViewById(id);
    }

    /**
     * container stays null if the layout has no such id, and setUpFacilities needs it for addView.
     */
    public void a(a_2 hasViews) {
        this.container = (ViewGroup)hasViews.a(R.id.container);
        View buttonLess = hasViews.a(R.id.buttonLess);
        if(buttonLess != null) {
            buttonLess.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    FacilitiesExpandedView_.this.onCollapse();
                }
            });
        }
    }
}
