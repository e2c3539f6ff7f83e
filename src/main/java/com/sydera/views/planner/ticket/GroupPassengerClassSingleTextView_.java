/*
 * Concrete group passenger class line, made in code through build. The layout is inflated into
 * this view once, and a(a_2) fills the text field by looking up R.id.text through a(int), which is
 * findViewById on this view.
 */
package com.sydera.views.planner.ticket;

import android.content.Context;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class GroupPassengerClassSingleTextView_ extends GroupPassengerClassSingleTextView
        implements a_2, b {

    private boolean inflated = false;
    private final c notifier = new c();

    public GroupPassengerClassSingleTextView_(Context context) {
        super(context);
        init();
    }

    /**
     * Android only calls onFinishInflate after inflating a view from XML, so build calls it
     * itself; without it the layout would never be added to a view made in code.
     */
    public static GroupPassengerClassSingleTextView build(Context context) {
        GroupPassengerClassSingleTextView_ instance = new GroupPassengerClassSingleTextView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // The flag keeps the layout from being added a second time if onFinishInflate runs more
        // than once.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.view_group_passenger_class_single_text_view, this);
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
        text = (SCTextView) counter.a(R.id.text);
    }
}
