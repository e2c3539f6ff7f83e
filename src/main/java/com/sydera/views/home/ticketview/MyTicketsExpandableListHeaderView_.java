/*
 * Uses AndroidAnnotations to give the group header its layout and fields. The constructors
 * register this view with its own notifier. onFinishInflate inflates the header layout once and
 * fires the notifier, and onViewChanged then looks up the title and arrow views.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MyTicketsExpandableListHeaderView_
    extends MyTicketsExpandableListHeaderView
    implements HasViews, OnViewChangedListener
{

    private boolean inflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public MyTicketsExpandableListHeaderView_(Context context) {
        super(context);
        initNotifier();
    }

    public MyTicketsExpandableListHeaderView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        initNotifier();
        
    }

    public MyTicketsExpandableListHeaderView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initNotifier();
    }

    public MyTicketsExpandableListHeaderView_(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        
        initNotifier();
    }

    public static MyTicketsExpandableListHeaderView createInstance(Context context) {
        MyTicketsExpandableListHeaderView_ view = new MyTicketsExpandableListHeaderView_(context);
        // A view created in code never gets onFinishInflate from the framework, so it is called
        // here to build the layout; without it setTitle would find a null titleView.
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        // The flag makes sure the layout is inflated only once, even if this method is called more
        // than once.
        if (!inflated) {
            inflated = true;
            inflate(getContext(), R.layout.list_view_my_tickets_header, this);
            viewNotifier.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void initNotifier() {
        // Swaps in this view's notifier so the static registration attaches to it, then restores
        // the previous notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The title text view and the arrow image are looked up by id inside the inflated header
        // layout.
        titleView = (TextView) hasViews.internalFindViewById(R.id.titleTextView);
        arrowView = (ImageView) hasViews.internalFindViewById(R.id.arrowImageView);
    }

}
