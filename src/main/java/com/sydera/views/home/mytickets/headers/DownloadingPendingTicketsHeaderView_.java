/*
 * Extends DownloadingPendingTicketsHeaderView so that view_downloading_pending_ticket_header is
 * inflated into it exactly once, either on onFinishInflate after XML inflation or through build
 * for views created in code. No view is bound after inflation, because this class registers no
 * listener on its notifier.
 */
package com.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DownloadingPendingTicketsHeaderView_ extends DownloadingPendingTicketsHeaderView
    implements HasViews
{

    /**
     * Guards against a second inflation, for example when build's explicit onFinishInflate call is
     * followed by another call.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DownloadingPendingTicketsHeaderView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        init_();
    }

    public DownloadingPendingTicketsHeaderView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        alreadyInflated_ = false;
        init_();
    }

    public DownloadingPendingTicketsHeaderView_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        alreadyInflated_ = false;
        init_();
    }

    public DownloadingPendingTicketsHeaderView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        alreadyInflated_ = false;
        init_();
    }

    public static DownloadingPendingTicketsHeaderView build(Context context)
    {
        // A view created in code never gets onFinishInflate from the framework, so build calls it
        // to fill in the layout.
        DownloadingPendingTicketsHeaderView_ view = new DownloadingPendingTicketsHeaderView_(context);
        view.onFinishInflate();
        return view;
    }

    private void init_()
    {
        // The inner call installs this view's notifier and returns the old one, and the outer call
        // restores that old one straight away, so nothing is registered in between.
        OnViewChangedNotifier.replaceNotifier(OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_));
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_downloading_pending_ticket_header, this);
            // Notifies a notifier that holds no listeners, so this call has no visible effect.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public <T extends View> T internalFindViewById(int id)
    {
        return findViewById(id);
    }
}
