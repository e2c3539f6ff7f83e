/*
 * Adds view binding to the expiry date field. Each constructor registers the instance on its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the expiry date layout and fires that
 * notifier. onViewChanged then assigns seven views, including both hint labels and the year box,
 * and resets the field before the superclass onFinishInflate runs.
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

public final class FormEditExpiryDateField_ extends FormEditExpiryDateField implements HasViews, OnViewChangedListener {

    /**
     * Prevents a repeated onFinishInflate from inflating the layout twice.
     */
    private boolean viewInflated = false;

    /**
     * Belongs to this instance only, so its notification binds only these views.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FormEditExpiryDateField_(Context context) {
        super(context);
        registerNotifier();
    }

    public FormEditExpiryDateField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public FormEditExpiryDateField_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_register_form_expiry_date_field, this);
            // Runs onViewChanged synchronously, so every view is set before super.onFinishInflate
            // runs below.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view as listener on its own notifier, then restores the previous one
    private void registerNotifier() {
        // Our notifier is current only while this view registers; the previous one is restored for
        // other views.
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
        hintView = ((TextView) hasViews.internalFindViewById(R.id.textHint));
        hintTwoView = ((TextView) hasViews.internalFindViewById(R.id.textHintTwo));
        // The year box must be assigned before reset, because the reset override reads the month
        // box and may restyle the year box.
        editFieldTwo = ((EditText) hasViews.internalFindViewById(R.id.editFieldTwo));

        reset();
    }
}
