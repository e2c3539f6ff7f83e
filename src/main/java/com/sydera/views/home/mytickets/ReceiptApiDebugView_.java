/*
 * Extends ReceiptApiDebugView to supply what it leaves unset. Each constructor assigns
 * paymentManager and registers this view on its own notifier. onFinishInflate then inflates
 * test_view_receipt_api_debug into this view once, and its notification lets onViewChanged bind
 * secondApiToggle, hook its change listener to onBreakSecondApiChanged, and set a horizontal
 * orientation.
 */
package com.sydera.views.home.mytickets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;

import com.sydera.R;
import com.sydera.logic.BraintreePaymentManager_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReceiptApiDebugView_ extends ReceiptApiDebugView
    implements HasViews, OnViewChangedListener
{

    /**
     * Ensures the layout is inflated only once, even when onFinishInflate is called more than
     * once.
     */
    private boolean alreadyInflated_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ReceiptApiDebugView_(Context context)
    {
        super(context);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public ReceiptApiDebugView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public ReceiptApiDebugView_(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        alreadyInflated_ = false;
        injectDependencies();
    }

    public ReceiptApiDebugView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        alreadyInflated_ = false;
        injectDependencies();
    }

    private void injectDependencies()
    {
        // The new notifier is current only while this view registers itself; the previous one is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Assigned in the constructor, so paymentManager exists before onAttachedToWindow
        // subscribes to it.
        paymentManager = BraintreePaymentManager_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate()
    {
        if (!alreadyInflated_)
        {
            alreadyInflated_ = true;
            // With this view as the root, the layout's children are added directly into it.
            inflate(getContext(), R.layout.test_view_receipt_api_debug, this);
            // Calls onViewChanged, which finds views through internalFindViewById on this view.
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
        secondApiToggle = (CompoundButton)hasViews.internalFindViewById(R.id.secondAPIBreakToggle);
        // The listener is installed only if the layout contains the toggle.
        if (secondApiToggle != null)
        {
            secondApiToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked)
                {
                    onBreakSecondApiChanged(button, checked);
                }
            });
        }
        // Orientation is set whether or not the toggle was found.
        setHorizontal();
    }

}
