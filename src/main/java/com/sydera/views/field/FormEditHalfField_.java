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

/**
 * Adds view binding to the half-width field. Each constructor registers the instance on its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the half-width layout and fires the
 * notifier. onViewChanged then assigns the error text, input, icon and title and resets the field,
 * before the superclass onFinishInflate runs.
 */
public final class FormEditHalfField_ extends FormEditHalfField implements HasViews, OnViewChangedListener {

    /**
     * Stops a repeated onFinishInflate from inflating the layout again.
     */
    private boolean viewInflated = false;

    /**
     * Per-instance notifier, so binding affects only this view.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FormEditHalfField_(Context context) {
        super(context);
        registerNotifier();
    }

    public FormEditHalfField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public FormEditHalfField_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_register_form_half_field, this);
            // Triggers onViewChanged immediately, so the views are bound before
            // super.onFinishInflate.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view as listener on its own notifier, then restores the previous one
    private void registerNotifier() {
        // Swaps our notifier in just for registration, then puts the previous one back for other
        // views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a mismatched view type fails at the caller's explicit cast.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorView = ((TextView) hasViews.internalFindViewById(R.id.tvValidationError));
        inputField = ((EditText) hasViews.internalFindViewById(R.id.editField));
        validationIcon = ((ImageView) hasViews.internalFindViewById(R.id.imgValidation));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tvFieldTitle));

        // Called only after all four views are assigned.
        reset();
    }
}
