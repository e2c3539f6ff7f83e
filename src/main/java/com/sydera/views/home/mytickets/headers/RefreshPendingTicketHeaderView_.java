/*
 * Extends RefreshPendingTicketHeaderView to bind its three views. Each constructor registers this
 * view on its own notifier, and onFinishInflate inflates view_refresh_pending_tickets_header once
 * and notifies, which lets onViewChanged assign helpView, refreshLayout and pendingCountView.
 * build does the same for views created in code, so the chainable setters work on the view it
 * returns.
 */
package com.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RefreshPendingTicketHeaderView_ extends RefreshPendingTicketHeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Stops a later onFinishInflate call from inflating the layout a second time.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public RefreshPendingTicketHeaderView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public RefreshPendingTicketHeaderView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public RefreshPendingTicketHeaderView_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public RefreshPendingTicketHeaderView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public static RefreshPendingTicketHeaderView build(Context context)
    {
        RefreshPendingTicketHeaderView_ view = new RefreshPendingTicketHeaderView_(context);
        // A view made in code gets no framework onFinishInflate call, so build makes it here to
        // inflate the layout and bind the fields.
        view.onFinishInflate();
        return view;
    }

    private void injectDependencies()
    {
        // Registration lands on this view's notifier, and the previous notifier is restored so
        // that registration stays local to this view.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_refresh_pending_tickets_header, this);
            // Runs onViewChanged now that the layout's children are present inside this view.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        // Each lookup yields null if its id is missing from the layout, and the setter that uses
        // that field would then throw.
        helpView = (TextView)hasViews.internalFindViewById(R.id.getHelp);
        refreshLayout = (LinearLayout)hasViews.internalFindViewById(R.id.btnRefreshMyTickets);
        pendingCountView = (TextView)hasViews.internalFindViewById(R.id.amountOfPendingTickets);
    }
}
