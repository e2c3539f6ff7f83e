/*
 * Extends HowToUseTicketsHeaderView to bind its card. Each constructor registers this view on its
 * own notifier, and onFinishInflate inflates view_how_to_use_mobile_ticket_header once and
 * notifies, which lets onViewChanged assign cardView. build does the same for views created in
 * code, so setCardClickListener is usable on the view it returns.
 */
package com.sydera.views.home.mytickets.headers;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HowToUseTicketsHeaderView_ extends HowToUseTicketsHeaderView
    implements HasViews, OnViewChangedListener
{

    /**
     * Makes repeated onFinishInflate calls skip inflating the layout a second time.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public HowToUseTicketsHeaderView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public HowToUseTicketsHeaderView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public HowToUseTicketsHeaderView_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public HowToUseTicketsHeaderView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public static HowToUseTicketsHeaderView build(Context context)
    {
        HowToUseTicketsHeaderView_ view = new HowToUseTicketsHeaderView_(context);
        // Created in code, the view gets no framework onFinishInflate call, so build makes it here
        // to inflate the layout and bind cardView.
        view.onFinishInflate();
        return view;
    }

    private void injectDependencies()
    {
        // Swaps in this view's notifier only for the registration, then restores the previous one
        // so other components do not register here.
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
            inflate(getContext(), R.layout.view_how_to_use_mobile_ticket_header, this);
            // Triggers onViewChanged, and after it returns cardView is assigned.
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
        // The cast yields null if the layout has no howToUseCardView, in which case
        // setCardClickListener would throw.
        cardView = (CardView)hasViews.internalFindViewById(R.id.howToUseCardView);
    }
}
