/*
 * Adds view binding to the card number field. Each constructor registers the instance on its own
 * OnViewChangedNotifier. The first onFinishInflate inflates the card number layout and notifies
 * that notifier, which calls onViewChanged. onViewChanged assigns the error text, input, icon and
 * title, wires the optional scan panel to onScanCardPanelClick and resets the field, all before
 * the superclass onFinishInflate runs.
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

public final class FormCardNumberField_ extends FormCardNumberField implements HasViews, OnViewChangedListener {

    /**
     * Stops a second onFinishInflate call from inflating the layout again.
     */
    private boolean viewInflated = false;

    /**
     * Used by this instance alone, so a notification binds views only here.
     */
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public FormCardNumberField_(Context context) {
        super(context);
        registerNotifier();
    }

    public FormCardNumberField_(Context context, AttributeSet attrs) {
        super(context, attrs);
        registerNotifier();
    }

    public FormCardNumberField_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerNotifier();
    }

    @Override
    public void onFinishInflate() {
        if (!viewInflated) {
            viewInflated = true;
            inflate(getContext(), R.layout.view_form_card_number_field, this);
            // Dispatches to onViewChanged at once, which binds the views before
            // super.onFinishInflate below.
            viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    // Registers this view as listener on its own notifier, then restores the previous one
    private void registerNotifier() {
        // Makes our notifier current just long enough to register this view, then puts the
        // previous one back for other views.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked generic cast; the caller's explicit cast is where a wrong view type fails.
        return ((T) findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        errorView = ((TextView) hasViews.internalFindViewById(R.id.tvValidationError));
        inputField = ((EditText) hasViews.internalFindViewById(R.id.editField));
        validationIcon = ((ImageView) hasViews.internalFindViewById(R.id.imgValidation));
        titleView = ((TextView) hasViews.internalFindViewById(R.id.tvFieldTitle));
        // The scan panel may be absent from the layout; clicks are wired only when it is found.
        View panel = hasViews.internalFindViewById(R.id.scanCardPanel);
        if (panel != null) {
            panel.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View view) {
                    onScanCardPanelClick();
                }
            });
        }
        // Called after every view is assigned, including the panel listener.
        reset();
    }
}
