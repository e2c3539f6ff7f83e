/*
 * Gives ButtonSetAlertView its layout, view binding and location manager, and moves condition
 * callbacks onto the UI thread. Each constructor looks up the location manager and registers the
 * view on its own notifier. The first onFinishInflate inflates view_alert into the view and fires
 * that notifier, so onViewChanged binds the panels, texts and click handlers. onChanged is always
 * re-posted, so panel updates run asynchronously even when the call comes from the UI thread.
 */
package com.sydera.views.alert;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sydera.R;
import com.sydera.logic.location.SCLocationManager_;
import com.sydera.utils.framework.ObservableProperty;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ButtonSetAlertView_
    extends ButtonSetAlertView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout a second time if onFinishInflate is called again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ButtonSetAlertView_(Context context) {
        super(context);
        setItemDefaultUI();
    }

    public ButtonSetAlertView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        setItemDefaultUI();
    }

    public ButtonSetAlertView_(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setItemDefaultUI();
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflates into this view itself, so the layout's children become children of this
            // LinearLayout before the views are bound.
            inflate(getContext(), R.layout.view_alert, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void setItemDefaultUI() {
        // replaceNotifier returns the notifier that was current; this view's own notifier is
        // swapped in so the registration goes there, then the previous one is put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(((OnViewChangedListener) this));
        locationManager = SCLocationManager_.getInstance(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from view_alert leaves its field null; the click bindings below are
        // guarded, but the inherited onChanged uses the panels without a check.
        alertPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.alertPanel));
        alertLocationPanel = ((ViewGroup) hasViews.internalFindViewById(R.id.alertLocationPanel));
        alertText = ((TextView) hasViews.internalFindViewById(R.id.alertText));
        notAllowedText = ((TextView) hasViews.internalFindViewById(R.id.textAlertNotAllowed));
        if (alertLocationPanel!= null) {
            alertLocationPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ButtonSetAlertView_.this.alertLocationPanel();
                }

            });
        }
        if (alertPanel!= null) {
            alertPanel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ButtonSetAlertView_.this.alertPanel();
                }

            });
        }
    }

    @Override
    public void onChanged(final ObservableProperty<java.lang.Boolean> property, final Boolean oldValue, final Boolean newValue) {
        // Posting with zero delay means the inherited panel update runs later on the UI thread,
        // not during the call; the three arguments are passed on in the order they were received.
        UiThreadExecutor.runTask("", new Runnable() {


            @Override
            public void run() {
                ButtonSetAlertView_.super.onChanged(property, oldValue, newValue);
            }

        }, 0);
    }

}
