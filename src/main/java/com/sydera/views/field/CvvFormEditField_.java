/*
 * Adds view binding to the CVV field through an OnViewChangedNotifier owned by each instance.
 * Every constructor registers the instance as a listener on that notifier. The first
 * onFinishInflate inflates the CVV layout and fires the notifier. onViewChanged then looks up the
 * error text, input, icon and title, stores them in the inherited fields and resets the field, all
 * before the superclass onFinishInflate runs.
 */
package com.sydera.views.field;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sydera.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CvvFormEditField_ extends CvvFormEditField implements HasViews, OnViewChangedListener {

    /**
     * Keeps the layout from being inflated twice if onFinishInflate is called again.
     */
    private boolean viewInflated = false;

    /**
     * Private to this instance, so its notifications reach only this view.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public CvvFormEditField_(Context context) {
        super(context);
        registerNotifier();
    }

    public CvvFormEditField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public CvvFormEditField_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_cvv_form_field, this);
            // Calls onViewChanged synchronously, so the views are bound before
            // super.onFinishInflate runs below.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view as listener on its own notifier, then restores the previous one
    private void registerNotifier() {
        // replaceNotifier makes ours the static current notifier and returns the old one. Putting
        // the old one back afterwards leaves registrations by other views unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked; a view of the wrong type surfaces as a ClassCastException at the
        // caller's explicit cast.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorView = ((TextView) hasViews.internalFindViewById(R.id.tvValidationError));
        inputField = ((EditText) hasViews.internalFindViewById(R.id.editField));
        validationIcon = ((ImageView) hasViews.internalFindViewById(R.id.imgValidation));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tvFieldTitle));

        // Runs only after all four views are assigned, so reset sees the bound views.
        reset();
    }
}
