/*
 * Adds view binding to the half-width field with the error on top. Each constructor registers the
 * instance on its own OnViewChangedNotifier. The first onFinishInflate inflates that layout and
 * fires the notifier. onViewChanged then assigns the error text, input, icon and title and resets
 * the field, before the superclass onFinishInflate runs.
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

public final class FormEditHalfErrorTopField_ extends FormEditHalfErrorTopField implements HasViews, OnViewChangedListener {

    /**
     * Guards against inflating the layout a second time.
     */
    private boolean viewInflated = false;

    /**
     * Owned by this instance, so notifications reach this view alone.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FormEditHalfErrorTopField_(Context context) {
        super(context);
        registerNotifier();
    }

    public FormEditHalfErrorTopField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public FormEditHalfErrorTopField_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_register_form_half_error_top_field, this);
            // Dispatches to onViewChanged synchronously, binding the views before
            // super.onFinishInflate below.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view as listener on its own notifier, then restores the previous one
    private void registerNotifier() {
        // Ours is the current notifier only while this view registers; the previous one is then
        // restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a wrong view type is caught by the caller's explicit cast.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorView = ((TextView) hasViews.internalFindViewById(R.id.tvValidationError));
        inputField = ((EditText) hasViews.internalFindViewById(R.id.editField));
        validationIcon = ((ImageView) hasViews.internalFindViewById(R.id.imgValidation));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tvFieldTitle));

        // Runs after all four views are assigned.
        reset();
    }
}
