/*
 * Builds the card in code and binds its buy-tickets view. Each constructor registers the instance
 * with a private notifier. build then calls onFinishInflate, which inflates the layout once and
 * fires the notifier. That lets onViewChanged look up the view and send its clicks to
 * notifyListener.
 */
package com.sydera.views.home.ticketview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NoTicketsCardView_
        extends NoTicketsCardView
        implements HasViews, OnViewChangedListener
{
    
    /**
     * Guards against inflating and binding twice if both build and the framework call
     * onFinishInflate.
     */
    private boolean initialized = false;
    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    public NoTicketsCardView_(Context context) {
        super(context);
        init();
    }

    public NoTicketsCardView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoTicketsCardView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public NoTicketsCardView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * A view created in code gets no framework onFinishInflate call, so build triggers it to
     * inflate the layout and bind the view.
     */
    public static NoTicketsCardView build(Context context) {
        NoTicketsCardView_ instance = new NoTicketsCardView_(context);
        instance.onFinishInflate();
        return instance;
    }

    public void onFinishInflate() {
        if (!initialized) {
            initialized = true;
            inflate(getContext(), R.layout.no_tickets_card_view_layout, this);
            lifecycleHelper.notifyViewChanged((HasViews) this);
        }
        super.onFinishInflate();
    }

    private void init() {
        // Registration goes to whichever notifier is current. This instance's own notifier is
        // swapped in for the call and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        return (T)findViewById(i);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing view is tolerated: if the layout has no view with this id, no click handler is
        // set.
        View view = hasViews.internalFindViewById(R.id.buyTicketsTextView);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    notifyListener();
                }

            }
            );
        }
    }

}
