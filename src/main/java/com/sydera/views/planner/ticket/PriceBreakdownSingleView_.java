/*
 * Concrete price breakdown row made in code by build, which inflates view_price_breakdown_single
 * into this view once. a(a_2) then assigns type, price and groupDetailsPanel from their ids
 * through a(int), a findViewById on this view. Every constructor runs init, so rows inflated from
 * XML follow the same path.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class PriceBreakdownSingleView_ extends PriceBreakdownSingleView implements a_2, b {

    private boolean inflated = false;
    private final c notifier = new c();

    public PriceBreakdownSingleView_(Context context) {
        super(context);
        init();
    }

    public PriceBreakdownSingleView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PriceBreakdownSingleView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Calls onFinishInflate by hand because Android only does so after XML inflation; without it
     * the row layout would never be inflated.
     */
    public static PriceBreakdownSingleView build(Context context) {
        PriceBreakdownSingleView_ instance = new PriceBreakdownSingleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // Guards against inflating the layout a second time if onFinishInflate is called again.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_price_breakdown_single, this);
            notifier.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        c c1 = c.a(notifier);
        c.a((b) this);
        c.a(c1);
    }

    @Override
    public <T extends View> T a(int i) {
        return (T) findViewById(i);
    }

    @Override
    public void a(a_2 counter) {
        type = (SCTextView) counter.a(R.id.type);
        price = (SCTextView) counter.a(R.id.price);
        groupDetailsPanel = (ViewGroup) counter.a(R.id.groupDetailsPanel);
    }
}
