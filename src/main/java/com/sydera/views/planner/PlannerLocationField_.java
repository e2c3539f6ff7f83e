/*
 * Adds layout inflation and view binding to the location field. Each constructor registers this
 * object as a listener on its own notifier. onFinishInflate inflates the field layout into this
 * view once and fires that notifier, which makes onViewChanged bind the three text views, hook the
 * cross icon to clear() and show the hint.
 */
package com.sydera.views.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PlannerLocationField_
    extends PlannerLocationField
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps a repeated onFinishInflate call from inflating the layout a second time.
     */
    private boolean viewInflated = false;

    public PlannerLocationField_(Context context) {
        super(context);
        init_();
    }

    public PlannerLocationField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public PlannerLocationField_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public PlannerLocationField_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            // Inflates the children into this view and binds them, before the base onFinishInflate
            // runs.
            inflate(getContext(), R.layout.view_planner_location_field, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps its notifier in only for the registration, then restores the previous one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        hintView = ((TextView) hasViews.internalFindViewById(R.id.textHint));
        styleOneView = ((TextView) hasViews.internalFindViewById(R.id.textStyle1));
        styleTwoView = ((TextView) hasViews.internalFindViewById(R.id.textStyle2));
        // The cross icon is used only for its click; if it is absent, no clear handler is set.
        View view = hasViews.internalFindViewById(R.id.crossIcon);
        if (view!= null) {
            view.setOnClickListener(new OnClickListener() {


                @Override
                public void onClick(View view) {
                    PlannerLocationField_.this.clear();
                }

            }
            );
        }
        // Runs after the views are bound, so the hint read from the attributes can be shown.
        restoreHint();
    }

}
