/*
 * Subclass of MobilePagesFeedSingleView that supplies its views. create builds an instance and
 * calls onFinishInflate itself, which inflates view_mobile_pages_feeds_single into this view and
 * then hands the view to onViewChangedNotifier_. a(a_2) reads the title and desc ids through
 * a(int), which is findViewById on this view, and stores them in the titleView and descView fields
 * that bind uses.
 */
package com.sydera.views.mobilepagesfeed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydera.R;

import org.a.a.c.a_2;
import org.a.a.c.b;
import org.a.a.c.c;

public final class MobilePagesFeedSingleView_ extends MobilePagesFeedSingleView
    implements a_2, b {

    private boolean alreadyInflated_ = false;

    private final c onViewChangedNotifier_ = new c();

    public MobilePagesFeedSingleView_(Context context) {
        super(context);
        init_();
    }

    public static MobilePagesFeedSingleView create(Context context) {
        MobilePagesFeedSingleView_ instance = new MobilePagesFeedSingleView_(context);
        instance.onFinishInflate();
        return instance;
    }

    // View Modifiers

    @Override
    public void onFinishInflate() {
        // alreadyInflated_ stops a second call from inflating the layout again and adding
        // duplicate children.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_mobile_pages_feeds_single, this);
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
        titleView = (TextView) hasViews.a(R.id.title);
        descView = (TextView) hasViews.a(R.id.desc);
    }

}
