/*
 * Subclass of HeadsUpNotificationView that inflates view_heads_up_notification and fills titleView
 * and textView. create calls onFinishInflate directly, because a view built in code gets no
 * inflation callback from the framework. The alreadyInflated_ flag makes any later call skip
 * inflating. After inflating, the view is passed to onViewChangedNotifier_, and a(a_2) resolves
 * the title and text ids through a(int), which is findViewById on this view.
 * HeadsUpNotificationService builds its overlay through create.
 */
package com.sydera.views.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;
import com.sydera.views.common.component.SCTextView;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class HeadsUpNotificationView_ extends HeadsUpNotificationView
    implements a_2, b {

    private boolean alreadyInflated_ = false;

    private final c onViewChangedNotifier_ = new c();

    public HeadsUpNotificationView_(Context context) {
        super(context);
        init_();
    }

    public HeadsUpNotificationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public HeadsUpNotificationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static HeadsUpNotificationView create(Context context) {
        HeadsUpNotificationView_ instance = new HeadsUpNotificationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    // View Modifiers

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_heads_up_notification, this);
            onViewChangedNotifier_.a((a_2) this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        c onViewChangedNotifier_previous = c.a(onViewChangedNotifier_);
        c.a((b) this);
        c.a(onViewChangedNotifier_previous);
    }

    // Injected Views Lookup

    @Override
    public <T extends View> T a(int id) {
        return findViewById(id);
    }

    @Override
    public void a(a_2 hasViews) {
        titleView = (SCTextView) hasViews.a(R.id.title);
        textView = (SCTextView) hasViews.a(R.id.text);
    }

}
